// Stands in for the Bukkit API, which cannot be had here: an item, with the damage it has taken.
package org.bukkit.inventory;

public class ItemStack {

	/** The damage taken; 0 is undamaged. */
	private short durability;

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}
}
