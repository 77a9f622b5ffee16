/*
 * Read-only view of a chat participant: only an id and a name.
 */
package com.lordalia.chatproject.entity.chat;

public interface IUser {

    String getId();

    String getName();
}
