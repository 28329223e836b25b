/*
 * Turns a level number into a newly built world for a game screen. The one static method switches
 * on the number, constructs the matching world class with the given screen, and returns it.
 * Numbers outside 1 to 64 are logged and give null. No state is kept between calls, so every call
 * creates a new world object, even for a level loaded before.
 */
package ru.ralroren.thatlevelagain2.worlds;

import com.badlogic.gdx.Gdx;

import ru.ralroren.thatlevelagain2.screen.GameScreen;

/**
 * Holds no fields and is used only through its static method.
 */
public class WorldLoader {

    /**
     * Accepts levels 1 to 64, and each of these builds a different class from world_0 to world_63,
     * so no world is shared by two levels. Any other value, including 0 and negatives, returns
     * null, so callers must check the result before using it.
     */
    public static MainWorld load(int level, GameScreen gms) {
        // Left unassigned on purpose: the compiler accepts the return only because every branch,
        // the default included, assigns it.
        MainWorld world;
        // Level numbers do not always match the world class numbers
        switch (level) {
            // Written first, but Java still runs it only when no case label matches; moving it
            // does not change which level picks which world.
            default:
                // Logged through libGDX at info level under the tag "error"; nothing is thrown, so
                // the failure shows up only as the null return.
                Gdx.app.log("error", "loadLevel(int lvl) - lvl error");
                world = null;
                break;
            // Level 64 is the only level that loads world_0, and level 0 has no case and falls to
            // the default.
            case 64:
                world = new world_0(gms);
                break;
            case 1:
                world = new world_1(gms);
                break;
            case 2:
                world = new world_2(gms);
                break;
            case 3:
                world = new world_3(gms);
                break;
            case 4:
                world = new world_4(gms);
                break;
            // Levels 5 and 6 swap their worlds: level 5 loads world_6 and level 6 loads world_5.
            case 5:
                world = new world_6(gms);
                break;
            case 6:
                world = new world_5(gms);
                break;
            case 7:
                world = new world_7(gms);
                break;
            case 8:
                world = new world_8(gms);
                break;
            case 9:
                world = new world_9(gms);
                break;
            case 10:
                world = new world_10(gms);
                break;
            case 11:
                world = new world_11(gms);
                break;
            case 12:
                world = new world_12(gms);
                break;
            // Levels 13, 29 and 48 form a cycle: 13 loads world_48, 48 loads world_29, and 29
            // loads world_13. Changing one of them means checking the other two so no world is
            // lost or doubled.
            case 13:
                world = new world_48(gms);
                break;
            case 14:
                world = new world_14(gms);
                break;
            case 15:
                world = new world_15(gms);
                break;
            case 16:
                world = new world_16(gms);
                break;
            // Levels 17 and 39 swap, so level 17 loads world_39 (see case 39).
            case 17:
                world = new world_39(gms);
                break;
            case 18:
                world = new world_18(gms);
                break;
            case 19:
                world = new world_19(gms);
                break;
            case 20:
                world = new world_20(gms);
                break;
            case 21:
                world = new world_21(gms);
                break;
            // Levels 22 and 41 swap, so level 22 loads world_41 (see case 41).
            case 22:
                world = new world_41(gms);
                break;
            case 23:
                world = new world_23(gms);
                break;
            case 24:
                world = new world_24(gms);
                break;
            case 25:
                world = new world_25(gms);
                break;
            case 26:
                world = new world_26(gms);
                break;
            case 27:
                world = new world_27(gms);
                break;
            case 28:
                world = new world_28(gms);
                break;
            case 29:
                world = new world_13(gms);
                break;
            case 30:
                world = new world_30(gms);
                break;
            case 31:
                world = new world_31(gms);
                break;
            case 32:
                world = new world_32(gms);
                break;
            case 33:
                world = new world_33(gms);
                break;
            case 34:
                world = new world_34(gms);
                break;
            case 35:
                world = new world_35(gms);
                break;
            case 36:
                world = new world_36(gms);
                break;
            case 37:
                world = new world_37(gms);
                break;
            case 38:
                world = new world_38(gms);
                break;
            // Pairs with case 17: level 39 loads world_17.
            case 39:
                world = new world_17(gms);
                break;
            case 40:
                world = new world_40(gms);
                break;
            case 41:
                world = new world_22(gms);
                break;
            case 42:
                world = new world_42(gms);
                break;
            case 43:
                world = new world_43(gms);
                break;
            case 44:
                world = new world_44(gms);
                break;
            case 45:
                world = new world_45(gms);
                break;
            case 46:
                world = new world_46(gms);
                break;
            case 47:
                world = new world_47(gms);
                break;
            case 48:
                world = new world_29(gms);
                break;
            case 49:
                world = new world_49(gms);
                break;
            case 50:
                world = new world_50(gms);
                break;
            case 51:
                world = new world_51(gms);
                break;
            case 52:
                world = new world_52(gms);
                break;
            case 53:
                world = new world_53(gms);
                break;
            case 54:
                world = new world_54(gms);
                break;
            case 55:
                world = new world_55(gms);
                break;
            case 56:
                world = new world_56(gms);
                break;
            case 57:
                world = new world_57(gms);
                break;
            case 58:
                world = new world_58(gms);
                break;
            case 59:
                world = new world_59(gms);
                break;
            case 60:
                world = new world_60(gms);
                break;
            case 61:
                world = new world_61(gms);
                break;
            // Levels 62 and 63 swap their worlds, as case 63 shows.
            case 62:
                world = new world_63(gms);
                break;
            case 63:
                world = new world_62(gms);
                break;
        }
        // May be null, and only for an unmatched level; a world constructor that throws passes its
        // exception straight to the caller.
        return world;
    }

}
