// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
	NOTE_BASS, NOTE_BASS_DRUM, NOTE_BASS_GUITAR, NOTE_PIANO, NOTE_PLING, NOTE_SNARE_DRUM, NOTE_STICKS
}
