/*
 * Enables the plug-in by saving the running instance and routing the playsound command to
 * PlaySound.
 */
package us.alsavio.soc;

import org.bukkit.plugin.java.JavaPlugin;

import us.alsavio.soc.command.PlaySound;

public class Loader extends JavaPlugin {
	
	public static Loader instance;
	
	@Override
	public void onEnable(){
		instance = this;
		getCommand("playsound").setExecutor(new PlaySound());
	}
}
