package net.runelite.api.events;

import lombok.Value;

/** Stand-in for the host client's ChatMessage event. */
@Value
public class ChatMessage {
    String message;
}
