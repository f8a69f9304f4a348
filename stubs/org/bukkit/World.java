// Stand-in for the Bukkit API.
package org.bukkit;

public class World {
	
	private int index;
	
	World(int index){
		this.index = index;
	}
	
	public Location getSpawnLocation(){
		return new Location(this, 0, 64, 0);
	}
	
	/**
	 * Prints instead of playing, unlike Bukkit.
	 */
	public void playSound(Location loc, Sound sound, float volume, float pitch){
		Server s = Bukkit.getServer();
		s.out.println("tick " + s.tick + ": " + sound + " " + volume + " " + pitch + " in world " + index + " at " + loc);
	}
}
