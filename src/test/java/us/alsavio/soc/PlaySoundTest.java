/*
 * Runs the plug-in inside the stub server and checks what the playsound command prints: sounds
 * with their tick, world and position, or error and usage messages. Each test writes script files
 * relative to the working directory, feeds command lines to a fresh server and compares the whole
 * captured output as one string.
 */
package us.alsavio.soc;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.Test;

public class PlaySoundTest {
	
	/**
	 * Every printed line is captured, including the scheduled sounds, because each dispatch runs
	 * all queued tasks before it returns.
	 */
	private static String run(String... lines) throws Exception{
		Server server = new Server();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		server.out = new PrintStream(bytes);
		server.enable();
		for(String line : lines)
			server.dispatch(line);
		return bytes.toString();
	}
	
	private static void write(String path, String text) throws Exception{
		File file = new File(path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}
	
	@Test
	public void playsScriptWhereTheSenderStandsOrAtCoordinates() throws Exception{
		// The script mixes a comment, a blank line, a lower-case dotted sound name and an
		// enum-style name.
		write("exampleuser/soc/song.txt", "// a song\n\nnote.pling 1 2 5\nNOTE_BASS 0.5 1 10\n");
		// The console plays at world 0 spawn (0 64 0), the "/" player at 10 64 10, and explicit
		// arguments at 5 70 -2 in world 1. The server's tick is never reset, so each run starts
		// where the previous one ended: 0, then 5, then 10.
		assertEquals("tick 0: NOTE_PLING 1.0 2.0 in world 0 at 0.0 64.0 0.0\n"
				+ "tick 5: NOTE_BASS 0.5 1.0 in world 0 at 0.0 64.0 0.0\n"
				+ "tick 5: NOTE_PLING 1.0 2.0 in world 0 at 10.0 64.0 10.0\n"
				+ "tick 10: NOTE_BASS 0.5 1.0 in world 0 at 10.0 64.0 10.0\n"
				+ "tick 10: NOTE_PLING 1.0 2.0 in world 1 at 5.0 70.0 -2.0\n"
				+ "tick 15: NOTE_BASS 0.5 1.0 in world 1 at 5.0 70.0 -2.0\n",
				run("playsound song", "/playsound song", "playsound song 5 70 -2 1"));
	}
	
	@Test
	public void tellsTheSenderOfMistakes() throws Exception{
		write("exampleuser/soc/bad.txt", "note.pling 1 2\n");
		write("exampleuser/outside.txt", "note.bass 1 1 1\n");
		// Each of the last two commands is expected to print two usage lines, the first still
		// holding the <command> placeholder.
		String usage = "/playsound <script> [x y z world]\n", twice = "/<command> <script> [x y z world]\n" + usage;
		assertEquals(ChatColor.DARK_RED + "There is a syntax error in the sound script.\n"
				+ ChatColor.DARK_RED + "Can not find script file: missing\n"
				+ ChatColor.DARK_RED + "Can not find script file: ../outside\n"
				+ usage + twice + twice,
				run("playsound bad", "playsound missing", "playsound ../outside", "playsound", "playsound song x 1 1 0", "playsound song 1 1 1 2"));
	}
}
