package com.mellavio.gitarindogame;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int BaseUnityTheme = 2131951908;
        public static final int UnityThemeSelector = 2131952414;
        public static final int UnityThemeSelector_Translucent = 2131952415;
    }
}
