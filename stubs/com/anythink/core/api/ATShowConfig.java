package com.anythink.core.api;

/** Stand-in for the ad mediation SDK (stubs/, see README): show options, kept but unused. */
public class ATShowConfig {
    String scenarioId;
    String customExt;

    public static class Builder {
        private final ATShowConfig config = new ATShowConfig();

        public Builder scenarioId(String scenarioId) {
            config.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String customExt) {
            config.customExt = customExt;
            return this;
        }

        public ATShowConfig build() {
            return config;
        }
    }
}
