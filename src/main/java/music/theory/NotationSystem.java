/*
 * Names the note-naming schemes whose letter tables Letter keeps in namesBySystem.
 */
package music.theory;

public enum NotationSystem {
    NONE,
    GERMAN,
    DOREMI,
    JAPANESE,
    KOREAN,
    RUSSIAN,
    GREEK,
    ARABIC,
    NUMERICAL,
    MIDI
}
