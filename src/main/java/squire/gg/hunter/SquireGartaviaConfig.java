package squire.gg.hunter;

import gartavia.task.EnergyRestoration;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigItem;

public interface SquireGartaviaConfig extends Config {
    @ConfigItem(keyName = "useHerbSack", name = "Use herb sack", description = "Fill the herb sack, and empty it at the bank")
    default boolean useHerbSack() {
        return false;
    }

    @ConfigItem(keyName = "useEnergyRestoration", name = "Energy restoration", description = "The potion to take from the bank and drink while running")
    default EnergyRestoration useEnergyRestoration() {
        return EnergyRestoration.STAMINA_POTION;
    }

    @ConfigItem(keyName = "quantity", name = "Quantity", description = "How many potions to take from the bank")
    default int quantity() {
        return 5;
    }
}
