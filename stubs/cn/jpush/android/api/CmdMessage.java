// Stand-in for JPush (cn.jiguang, not served): a message type the receiver is given.
package cn.jpush.android.api;

public class CmdMessage {
}
