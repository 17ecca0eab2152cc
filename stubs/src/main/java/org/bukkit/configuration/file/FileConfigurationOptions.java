// Stand-in of Bukkit's org.bukkit.configuration.file API: options of a file configuration (the header).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private String header;

    public FileConfigurationOptions header(String value) {
        this.header = value;
        return this;
    }

    public String header() {
        return header;
    }
}
