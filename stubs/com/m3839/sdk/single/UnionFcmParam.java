/*
 * UnionFcmSDK here reads gameId only; orientation is stored unused.
 */
package com.m3839.sdk.single;

/** Stand-in for the anti-addiction login SDK (stubs/, see README): init parameters. */
public class UnionFcmParam {
    String gameId;
    int orientation;

    public static class Builder {
        private final UnionFcmParam param = new UnionFcmParam();

        public Builder setGameId(String gameId) {
            param.gameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            param.orientation = orientation;
            return this;
        }

        public UnionFcmParam build() {
            return param;
        }
    }
}
