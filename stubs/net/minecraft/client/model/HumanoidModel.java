// Stand-in for the host (Minecraft's humanoid model): the arm poses of a held item.
package net.minecraft.client.model;

public class HumanoidModel {
    public enum ArmPose { ITEM, CROSSBOW_CHARGE, CROSSBOW_HOLD }
}
