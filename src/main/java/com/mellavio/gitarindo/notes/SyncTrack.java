package com.mellavio.gitarindo.notes;

/**
 * One line of a chart's [SyncTrack] section, such as "0 = B 120000": the tick, the command
 * ("B" for a tempo, "TS" for a time signature) and its value. Every field starts null.
 */
public class SyncTrack {

    /**
     * The fields are boxed, so an unset tick reads as null rather than 0. Unboxing it unchecked
     * throws.
     */
    private Float TimeStamp;
    private String Command;
    private String Value;

    public Float getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(Float timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getCommand() {
        return Command;
    }

    public void setCommand(String command) {
        Command = command;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
