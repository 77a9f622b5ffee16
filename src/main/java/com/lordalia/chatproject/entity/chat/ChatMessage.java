/*
 * Implements IMessage over package-level fields with no setters, so values come from same-package
 * code; getTime always returns null and getType always 0.
 */
package com.lordalia.chatproject.entity.chat;

public class ChatMessage implements IMessage {

    String id;
    String type;

    User user;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }


    /**
     * Returns its id and name fields directly.
     */
    public static class User implements IUser {
        String id;
        String name;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
