// Stand-in for the host (Brigadier): an unknown command, a bad value or a failed requirement.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
