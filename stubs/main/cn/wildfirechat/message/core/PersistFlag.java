// Stand-in for the wildfirechat IM client's PersistFlag (the IM server can't be had here): how a message kind is kept.
package cn.wildfirechat.message.core;

/**
 * Only one value here. The real enum also has No_Persist, Persist and Transparent for kinds that
 * are not stored or not counted.
 */
public enum PersistFlag {
    /** Stored, and counted as unread when received. */
    Persist_And_Count
}
