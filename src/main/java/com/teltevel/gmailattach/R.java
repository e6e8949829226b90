package com.teltevel.gmailattach;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dostuff = 2131296490;

        private id() {
        }
    }

    public static final class layout {
        public static final int main = 2131492983;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755043;
        public static final int hello = 2131755116;

        private string() {
        }
    }
}
