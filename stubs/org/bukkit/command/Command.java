// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {
	
	private String usage;
	private CommandExecutor executor;
	
	public Command(String usage){
		this.usage = usage;
	}
	
	public String getUsage(){
		return usage;
	}
	
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args){
		// Unlike Bukkit's PluginCommand, an unset executor throws here.
		return executor.onCommand(sender, this, label, args);
	}
}
