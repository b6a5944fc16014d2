package com.m3839.sdk.single;

/** Stand-in for the anti-addiction login SDK (stubs/, see README): the logged-in user. */
public class UnionFcmUser {
    private final String userId;
    private final String nick;

    UnionFcmUser(String userId, String nick) {
        this.userId = userId;
        this.nick = nick;
    }

    @Override
    public String toString() {
        return "UnionFcmUser{userId=" + userId + ", nick=" + nick + "}";
    }
}
