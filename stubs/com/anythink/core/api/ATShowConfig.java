package com.anythink.core.api;

/** Stand-in for the ad mediation SDK (stubs/, see README): show options, which the simulated
 * viewer ignores. */
public class ATShowConfig {

    public static class Builder {
        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String customExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
