// Stand-in for the host client's MenuOptionClicked event.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.MenuAction;

@Value
public class MenuOptionClicked {
    MenuAction menuAction;
    String menuTarget;
    int param0;
    int param1;
}
