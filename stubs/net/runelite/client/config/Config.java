// Stand-in for the host client's Config: a plug-in's settings interface.
package net.runelite.client.config;

public interface Config {
}
