/*
 * Handles a command that plays a sound script by name, either where the sender stands or at given
 * coordinates. It accepts one argument, or five: name, x, y, z and a world index. A sender that is
 * not an entity defaults to the first world's spawn. Script errors are reported in chat and still
 * count as handled.
 */
package us.alsavio.soc.command;

import java.io.FileNotFoundException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;

import us.alsavio.soc.SoundScript;
import us.alsavio.soc.exception.SyntaxException;

public class PlaySound implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String alias, String[] args) {
		// Returning false for any other argument count lets Bukkit show the command's usage.
		if(args.length!=1 && args.length!=5)
			return false;
		String name = args[0];
		Location loc = Bukkit.getServer().getWorlds().get(0).getSpawnLocation();
		if(sender instanceof Entity){
			loc = ((Entity)sender).getLocation();
		}
		if(args.length==5){
			try{
				int x = Integer.parseInt(args[1]);
				int y = Integer.parseInt(args[2]);
				int z = Integer.parseInt(args[3]);
				// The index is a position in the server's world list; an out-of-range value is
				// caught below.
				int worldIndex = Integer.parseInt(args[4]);
				loc = new Location(Bukkit.getServer().getWorlds().get(worldIndex), x, y, z);
				
			}catch(NumberFormatException | IndexOutOfBoundsException e){
				sender.sendMessage(command.getUsage());
				return false;
			}
		}
		SoundScript song = new SoundScript(name);
		try {
			song.playSound(loc);
		} catch (SyntaxException e) {
			sender.sendMessage(ChatColor.DARK_RED + "There is a syntax error in the sound script.");
		} catch (FileNotFoundException e) {
			sender.sendMessage(ChatColor.DARK_RED + "Can not find script file: " + name);
		}
		return true;
	}

}
