package net.runelite.client.config;

/** Stand-in for the host client's Config: a plug-in's settings interface. */
public interface Config {
}
