package gartavia.task;

import lombok.Getter;

// The potions that restore run energy, with their item ids by dose, 4 to 1
public enum EnergyRestoration {
    NONE,
    STAMINA_POTION(12625, 12627, 12629, 12631),
    SUPER_ENERGY(3016, 3018, 3020, 3022),
    ENERGY_POTION(3008, 3010, 3012, 3014);

    @Getter
    private final int[] itemIds;

    EnergyRestoration(int... itemIds) {
        this.itemIds = itemIds;
    }

    // The full potion
    public int getItemId() {
        return itemIds[0];
    }
}
