/*
 * Serializable holder of five package-private String fields with no accessors.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

public class User implements Serializable {
    String age;
    String name;
    String nickName;
    String uid;
    String userId;
}
