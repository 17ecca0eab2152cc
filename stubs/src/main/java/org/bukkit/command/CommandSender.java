// Stand-in of the Bukkit API: whoever can send a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();

    boolean isOp();
}
