/*
 * Read-only view of a chat message: id, sender, time text and int type.
 */
package com.lordalia.chatproject.entity.chat;

public interface IMessage {

    String getId();

    IUser getUser();

    String getTime();

    int getType();

}
