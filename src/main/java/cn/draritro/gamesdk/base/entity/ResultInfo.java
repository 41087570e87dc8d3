/*
 * A new instance has code 0, which callers read as success, while data and msg are null.
 */
package cn.draritro.gamesdk.base.entity;

/**
 * A server answer handed to an IRequestCallback: code 0 is success, data is the JSON text of the
 * payload ("" when there is none) and msg the server's message.
 */
public class ResultInfo {
    public int code;
    public String data;
    public String msg;
}
