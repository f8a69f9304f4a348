// Stand-in for the Minecraft server: enables the plug-in of plugin.yml, runs typed commands (a
// player's when they start with "/") and the tasks they schedule, in tick order.
package org.bukkit;

import java.io.PrintStream;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	public PrintStream out = System.out;
	long tick;
	/**
	 * Two fixed worlds, unlike a real server listing whatever worlds are loaded.
	 */
	private List<World> worlds = Arrays.asList(new World(0), new World(1));
	private Map<String, Command> commands = new HashMap<>();
	private TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	
	public List<World> getWorlds(){
		return worlds;
	}
	
	public Command getPluginCommand(String name){
		return commands.get(name);
	}
	
	public void runTaskLater(Runnable task, long delay){
		tasks.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task);
	}
	
	public void enable() throws Exception{
		Bukkit.setServer(this);
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>)yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
		((JavaPlugin)Class.forName((String)yml.get("main")).newInstance()).onEnable();
	}
	
	public void dispatch(String line){
		CommandSender sender = out::println;
		if(line.startsWith("/")){
			line = line.substring(1);
			sender = new Entity(){
				public void sendMessage(String message){
					out.println(message);
				}
				public Location getLocation(){
					return new Location(worlds.get(0), 10, 64, 10);
				}
			};
		}
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0]);
		if(command == null)
			sender.sendMessage("Unknown command.");
		else if(!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		// Unlike a real server ticking twenty times a second, this runs every queued task at once,
		// jumping tick to each due tick.
		while(!tasks.isEmpty()){
			Map.Entry<Long, List<Runnable>> e = tasks.pollFirstEntry();
			tick = e.getKey();
			e.getValue().forEach(Runnable::run);
		}
	}
	
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		server.enable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
			server.dispatch(in.nextLine());
	}
}
