/*
 * Loads a named sound script from a fixed folder and plays its sounds in sequence at a given
 * location. Each non-blank line gives a sound name, volume, pitch and a length in server ticks.
 * The whole file is parsed into four parallel lists before anything is scheduled, so one bad line
 * means no sound plays. Each sound is then scheduled at the running sum of the lengths before it.
 */
package us.alsavio.soc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.scheduler.BukkitRunnable;

import us.alsavio.soc.exception.SyntaxException;

public class SoundScript {
	
	private static final String BASE_FOLDER = "./exampleuser/soc/";
	
	private File file;
	
	public SoundScript(String name){
		file = new File(BASE_FOLDER+name+".txt");
	}
	
	private static boolean isInsideBaseFolder(File f){
		try{
			String base = new File(BASE_FOLDER).getCanonicalPath() + File.separator;
			// The trailing separator keeps a sibling folder whose name only starts with the base
			// name from passing the prefix check.
			return f.getCanonicalPath().startsWith(base);
		}catch(IOException e){
			return false;
		}
	}
	
	public void playSound(Location loc) throws FileNotFoundException, SyntaxException{
		if(!isInsideBaseFolder(file))
			throw new FileNotFoundException(file.getPath());
		Scanner scan = new Scanner(file);
		
		LinkedList<Sound> sounds = new LinkedList<Sound>();
		LinkedList<Float> volumes = new LinkedList<Float>();
		LinkedList<Float> pitches = new LinkedList<Float>();
		LinkedList<Long> lengths = new LinkedList<Long>();
		while(scan.hasNext()){
			String line = scan.nextLine();
			// Lines made only of spaces, and lines beginning with //, are skipped; a // after
			// leading spaces is not.
			if(line.replace(" ", "").equals("") || line.startsWith("//"))
				continue;
			String[] words = line.split(" ");
			try{
				// Dots become underscores before the enum lookup, so "block.note.harp" looks up
				// BLOCK_NOTE_HARP.
				String soundName = words[0].replaceAll("\\.", "_").toUpperCase();
				Sound sound = Sound.valueOf(soundName);
				Float volume = Float.parseFloat(words[1]);
				Float pitch = Float.parseFloat(words[2]);
				Long length = Long.parseLong(words[3]);
				
				sounds.add(sound);
				volumes.add(volume);
				pitches.add(pitch);
				lengths.add(length);
			}catch(Exception e){
				scan.close();
				throw new SyntaxException();
			}
		}
		scan.close();
		
		long delay = 0;
		while(!sounds.isEmpty()){
			final Sound sound = sounds.pop();
			final float volume = volumes.pop();
			final float pitch = pitches.pop();
			long length = lengths.pop();
			BukkitRunnable task = new BukkitRunnable() {
				public void run() {
					loc.getWorld().playSound(loc, sound, volume, pitch);
				}
			};
			task.runTaskLater(Loader.instance, delay);
			// With lengths 10, 20, 5, the sounds start at ticks 0, 10 and 30, and the final length
			// adds no further delay.
			delay += length;
		}
	}
}
