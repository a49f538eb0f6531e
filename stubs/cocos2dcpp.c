/* Stand-in for the game's native library cocos2dcpp: no code, only something for System.loadLibrary to load. */
