/*
 * Builds a fixed catalogue of seventy-six text-layout presets and stores them in a shared static
 * list. Each preset is a LayoutInfo built from the same thirteen-argument shape: a leading 2, a
 * default placeholder text, then two groups separated by an empty string. Each group holds a
 * number, a "#rrggbb" colour string, two more numbers and a font file path. The constructor is the
 * only code, so callers must construct the class once and then read NameTemplates.presets rather
 * than anything on the instance. This class only passes the font paths on as strings.
 */
package unnamed;

import java.util.ArrayList;

public class NameTemplates {

    /**
     * Null until the constructor first runs. Every construction assigns a brand-new list here, so
     * the field always shows the latest build. A reference taken from an earlier build keeps
     * pointing at that older list. Entries sit in insertion order, indices 0 to 75.
     */
    public static ArrayList<LayoutInfo> presets;

    /**
     * Rebuilds the whole catalogue on every call. Each call produces the same seventy-six entries
     * in the same order, so repeated construction changes which list object the field holds but
     * not its contents.
     */
    public NameTemplates(){
        // A fresh list is allocated rather than appended to, so calling the constructor twice
        // gives seventy-six entries, not one hundred fifty-two.
        presets = new ArrayList<>();

        // Index 0 shows the argument layout. 2, the text "Your Name Here " with a trailing space,
        // then 15, "#ffffff", 560, 410, "fonts/01_comic_5.ttf", the empty string, then 14,
        // "#ffffff", 560, 417 and the same font again. In every entry the two font paths are
        // identical, and in the first fifty the two colours match too.
        presets.add(new LayoutInfo(2, "Your Name Here ", 15, "#ffffff",
                                560, 410, "fonts/01_comic_5.ttf",  "", 14, "#ffffff",
                                560, 417, "fonts/01_comic_5.ttf"));
        // The "\n" escape puts a real newline into the string, so this placeholder holds two
        // lines, "Your Name" and "Here". Entries vary in whether they break the line and whether
        // they end with a space, and each string is stored exactly as written.
        presets.add(new LayoutInfo(2, "Your Name\nHere", 20, "#1c2e75",
                                865, 706, "fonts/02_Conakry.ttf",   "", 20, "#1c2e75",
                                341, 776, "fonts/02_Conakry.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#2c2559",
                                145, 890, "fonts/03_coolvetica rg_1.ttf",   "", 19, "#2c2559",
                                311, 464, "fonts/03_coolvetica rg_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name\nHere", 15, "#ffffff",
                                408, 732, "fonts/04_CupiddeLocke.ttf",  "", 21, "#ffffff",
                                270, 850, "fonts/04_CupiddeLocke.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here ", 21, "#ffffff",
                                360, 1125,"fonts/05_dreamwish.ttf", "", 21, "#ffffff",
                                150, 600, "fonts/05_dreamwish.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here ", 15, "#ffffff",
                                745, 1103,"fonts/06_DroidSans_1.ttf",   "", 22, "#ffffff",
                                275, 875, "fonts/06_DroidSans_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here ", 20, "#ffe57f",
                                450, 330, "fonts/07_ERASDEMI_1.TTF",    "", 25, "#ffe57f",
                                291, 718, "fonts/07_ERASDEMI_1.TTF"));
        presets.add(new LayoutInfo(2, "Your Name\nHere ", 24, "#1c041a",
                                916, 836, "fonts/08_flxgirl.ttf",   "", 27, "#1c041a",
                                580, 720, "fonts/08_flxgirl.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#ffe0b2",
                                300, 1100,"fonts/09_A Love of Thunder.ttf", "", 25, "#ffe0b2",
                                284, 521, "fonts/09_A Love of Thunder.ttf"));
        // Index 9 reuses the "A Love of Thunder" typeface name from index 8, but points at a
        // different file with the 10_ prefix. Each of the first fifty entries has its own numbered
        // file.
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#ec407a",
                                340, 530,"fonts/10_A Love of Thunder.ttf",  "", 40, "#ec407a",
                                130, 800, "fonts/10_A Love of Thunder.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 18, "#0d004c",
                                430, 890,"fonts/11_Amadeus_1.ttf",  "", 20, "#0d004c",
                                295, 569, "fonts/11_Amadeus_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 12, "#3e2723",
                                604, 1092,"fonts/12_Amperzand.ttf", "", 15, "#3e2723",
                                146, 1016, "fonts/12_Amperzand.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 22, "#701a44",
                                680, 863, "fonts/13_black_jack_1.ttf", "", 18, "#701a44",
                                315, 619, "fonts/13_black_jack_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#0076a3",
                                33, 233,"fonts/14_BLOODY_1.ttf",    "", 27, "#0076a3",
                                217, 933, "fonts/14_BLOODY_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 40, "#b94658",
                                290, 1070,"fonts/15_CanelaBarkPersonal_0.ttf",  "", 18, "#b94658",
                                270, 544, "fonts/15_CanelaBarkPersonal_0.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#4a4b4d",
                                380, 830,"fonts/16_CanelaBarkPersonal_0.ttf",   "", 21, "#4a4b4d",
                                360, 560, "fonts/16_CanelaBarkPersonal_0.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 30, "#ffffff",
                                162, 1080,"fonts/17_CharlemagneStd-Bold.otf",   "", 20, "#ffffff",
                                305, 847, "fonts/17_CharlemagneStd-Bold.otf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 32, "#000000",
                                570, 930,"fonts/18_cyrus.ttf",  "", 37, "#000000",
                                120, 850, "fonts/18_cyrus.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 30, "#000000",
                                290, 980,"fonts/19_Decibel.ttf",    "", 25, "#000000",
                                205, 480, "fonts/19_Decibel.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 28, "#005952",
                                440, 620,"fonts/20_EPIDEMIA_1.otf", "", 17, "#005952",
                                359, 453, "fonts/20_EPIDEMIA_1.otf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 22, "#000000",
                                670, 1120,"fonts/21_font373_1.ttf", "", 22, "#000000",
                                350, 850, "fonts/21_font373_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#e57373",
                                430, 540,"fonts/22_Hilarious_0.ttf",    "", 28, "#e57373",
                                575, 785, "fonts/22_Hilarious_0.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 28, "#ed1c24",
                                380, 890,"fonts/23_Impregnable_Personal_Use_Only.ttf",  "", 25, "#ed1c24",
                                500, 850, "fonts/23_Impregnable_Personal_Use_Only.ttf"));
        presets.add(new LayoutInfo(2, "Your Name\nHere", 30, "#000000",
                                60, 967,"fonts/24_JUICE___.TTF",    "", 30, "#000000",
                                316, 511, "fonts/24_JUICE___.TTF"));
        presets.add(new LayoutInfo(2, "Your Name Here", 15, "#ed145b",
                                180, 882,"fonts/25_mrsmonsterleft.ttf",    "", 27, "#ed145b",
                                466, 695, "fonts/25_mrsmonsterleft.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#ff0000",
                                460, 860,"fonts/26_GreatVibes-Regular.ttf", "", 35, "#ff0000",
                                500, 950, "fonts/26_GreatVibes-Regular.ttf"));
        // Indices 26 and 27 are written on two lines instead of three, but they take the same
        // thirteen arguments in the same order as their neighbours.
        presets.add(new LayoutInfo(2, "Your Name\nHere", 30, "#0d004c",
                250, 830, "fonts/27_GustOfWind.ttf", "", 30, "#0d004c", 237, 836, "fonts/27_GustOfWind.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#000000",
                250, 900, "fonts/28_Housegrind_Personal_Use_Only_1.ttf", "", 25, "#000000", 440, 610, "fonts/28_Housegrind_Personal_Use_Only_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name \nHere", 23, "#000000",
                                550, 530,"fonts/29_Jellyka_Delicious_Cake.ttf","", 23, "#000000",
                                425, 740, "fonts/29_Jellyka_Delicious_Cake.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 30, "#e3f2fd",
                                400, 1000,"fonts/30_KaushanScript-Regular_1.ttf","", 30, "#e3f2fd",
                                308, 1155, "fonts/30_KaushanScript-Regular_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#ed1c24",
                                700, 820,"fonts/31_Kiss Me Quick_0.ttf","", 20, "#ed1c24",
                                360, 100, "fonts/31_Kiss Me Quick_0.ttf"));
        presets.add(new LayoutInfo(2, "Your Name\nHere", 25, "#ed1c24",
                                850, 1030,"fonts/32_Mochary_PERSONAL_USE_ONLY.ttf","", 35, "#ed1c24",
                                220, 270, "fonts/32_Mochary_PERSONAL_USE_ONLY.ttf"));
        // Unlike the other two-line placeholders, this one keeps a space on both sides of the
        // break, giving the lines "Your Name " and " Here".
        presets.add(new LayoutInfo(2, "Your Name \n Here", 25, "#003663",
                                380, 990, "fonts/33_PWGhost.ttf","", 27, "#003663",
                                330, 581, "fonts/33_PWGhost.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#fefefc",
                                350, 700, "fonts/34_BKANT.TTF","", 30, "#fefefc",
                                221, 640, "fonts/34_BKANT.TTF"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#d92d45",
                                215, 1060, "fonts/35_ALGER.TTF","", 25, "#d92d45",
                                500, 759, "fonts/35_ALGER.TTF"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#f0f1f1",
                                230, 1090, "fonts/36_ARLRDBD_1.TTF","", 25, "#f0f1f1",
                                80, 990, "fonts/36_ARLRDBD_1.TTF"));
        presets.add(new LayoutInfo(2, "Your Name Here", 28, "#1c2d7b",
                                288, 1100, "fonts/37_Hapax_shipped.ttf","", 25, "#1c2d7b",
                                220, 660, "fonts/37_Hapax_shipped.ttf"));
        presets.add(new LayoutInfo(2, "Your Name \nHere", 25, "#ffffff",
                                400, 706, "fonts/38_KGLoveYouThroughIt2.ttf","", 30, "#ffffff",
                                250, 392, "fonts/38_KGLoveYouThroughIt2.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#000000",
                                202, 770, "fonts/39_Diavlo_LIGHT_II_1.otf","", 20, "#000000",
                                320, 410, "fonts/39_Diavlo_LIGHT_II_1.otf"));
        presets.add(new LayoutInfo(2, "Your Name \nHere", 20, "#08043f",
                                500, 625, "fonts/40_BROADW.TTF","", 30, "#08043f",
                                110, 700, "fonts/40_BROADW.TTF"));
        // From here on, several second groups repeat the same values. Indices 40, 41 and 43 all
        // end with 30, 230, 760, and indices 45 to 49 all end with 30, 440, 450, while their first
        // groups differ.
        presets.add(new LayoutInfo(2, "Your Name Here", 37, "#282828",
                                220, 660, "fonts/41_Burton's Dreams by Alex M..ttf","", 30, "#282828",
                                230, 760, "fonts/41_Burton's Dreams by Alex M..ttf"));
        // Indices 41 and 42 each point at their own numbered Conakry file rather than sharing the
        // file used by index 1.
        presets.add(new LayoutInfo(2, "Your Name Here", 24, "#641110",
                                340, 1030, "fonts/42_Conakry.ttf","", 30, "#641110",
                                230, 760, "fonts/42_Conakry.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#ed4336",
                                500, 685, "fonts/43_Conakry.ttf","", 38, "#ed4336",
                                390, 790, "fonts/43_Conakry.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#002157",
                                408, 550, "fonts/44_Copy003.ttf","", 30, "#002157",
                                230, 760, "fonts/44_Copy003.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 30, "#0f0f0f",
                                60, 1136, "fonts/45_font139_1.ttf","", 30, "#0f0f0f",
                                460, 640, "fonts/45_font139_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name \nHere", 20, "#004d40",
                                450, 790, "fonts/46_font75_1.ttf","", 30, "#004d40",
                                440, 450, "fonts/46_font75_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#d92728",
                                30, 783, "fonts/47_Cuprum_1.otf","", 30, "#d92728",
                                440, 450, "fonts/47_Cuprum_1.otf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 32, "#002157",
                                420, 405, "fonts/48_Damion-Regular_1.ttf","", 30, "#002157",
                                440, 450, "fonts/48_Damion-Regular_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#3e2723",
                                420, 480, "fonts/49_EccentricStd_1.otf","", 30, "#3e2723",
                                440, 450, "fonts/49_EccentricStd_1.otf"));
        // Index 49 closes the run of fifty distinct font files numbered 01 to 50. Everything after
        // it reuses files 01 to 26.
        presets.add(new LayoutInfo(2, "Your Name \nHere", 20, "#7a0026",
                                735, 820, "fonts/50_FONTL__.TTF","", 30, "#7a0026",
                                440, 450, "fonts/50_FONTL__.TTF"));
        // Index 50 starts a second run that walks fonts 01 to 26 again in the same order, so index
        // 50 + k reuses the font of index k. Here the changes from index 0 are the first colour,
        // "#003171" instead of "#ffffff", and the second number, 920 instead of 410. A font path
        // therefore no longer identifies a single entry: "fonts/01_comic_5.ttf" appears at both
        // index 0 and index 50.
        presets.add(new LayoutInfo(2, "Your Name Here ", 15, "#003171",
                560, 920, "fonts/01_comic_5.ttf",  "", 14, "#003171",
                560, 417, "fonts/01_comic_5.ttf"));
        // Index 51 is the first entry whose two colours differ, "#ffffff" in the first group and
        // "#1c2e75" in the second. Index 1 keeps "#1c2e75" in both and has 865, 706 where this
        // entry has 100, 450.
        presets.add(new LayoutInfo(2, "Your Name\nHere", 20, "#ffffff",
                100, 450, "fonts/02_Conakry.ttf",   "", 20, "#1c2e75",
                341, 776, "fonts/02_Conakry.ttf"));
        // Index 52 differs from index 19's mirror, index 2, only in its first number pair: 400
        // replaces 145, and 890 is unchanged.
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#2c2559",
                400, 890, "fonts/03_coolvetica rg_1.ttf",   "", 19, "#2c2559",
                311, 464, "fonts/03_coolvetica rg_1.ttf"));
        // Index 53 pairs a first colour of "#000000" with a second of "#ffffff", and moves the
        // first number pair from 408, 732 to 800, 950.
        presets.add(new LayoutInfo(2, "Your Name\nHere", 15, "#000000",
                800, 950, "fonts/04_CupiddeLocke.ttf",  "", 21, "#ffffff",
                270, 850, "fonts/04_CupiddeLocke.ttf"));
        // Index 54 matches index 4 field for field. The same is true of indices 57, 60, 61 and 67
        // against indices 7, 10, 11 and 17, so equal presets can sit at two indices.
        presets.add(new LayoutInfo(2, "Your Name Here ", 21, "#ffffff",
                360, 1125,"fonts/05_dreamwish.ttf", "", 21, "#ffffff",
                150, 600, "fonts/05_dreamwish.ttf"));
        // Index 55 keeps index 5's positions but raises the two leading numbers from 15 and 22 to
        // 18 and 30.
        presets.add(new LayoutInfo(2, "Your Name Here ", 18, "#ffffff",
                745, 1103,"fonts/06_DroidSans_1.ttf",   "", 30, "#ffffff",
                275, 875, "fonts/06_DroidSans_1.ttf"));
        // Index 56 keeps every number of index 6 and changes only the first colour, to "#000000",
        // leaving "#ffe57f" in the second group.
        presets.add(new LayoutInfo(2, "Your Name Here ", 20, "#000000",
                450, 330, "fonts/07_ERASDEMI_1.TTF",    "", 25, "#ffe57f",
                291, 718, "fonts/07_ERASDEMI_1.TTF"));
        presets.add(new LayoutInfo(2, "Your Name\nHere ", 24, "#1c041a",
                916, 836, "fonts/08_flxgirl.ttf",   "", 27, "#1c041a",
                580, 720, "fonts/08_flxgirl.ttf"));
        // Index 58 differs from index 8 in one value only: the second number of the first group
        // drops from 1100 to 800.
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#ffe0b2",
                300, 800,"fonts/09_A Love of Thunder.ttf", "", 25, "#ffe0b2",
                284, 521, "fonts/09_A Love of Thunder.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#ec407a",
                340, 850,"fonts/10_A Love of Thunder.ttf",  "", 40, "#ec407a",
                130, 800, "fonts/10_A Love of Thunder.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 18, "#0d004c",
                430, 890,"fonts/11_Amadeus_1.ttf",  "", 20, "#0d004c",
                295, 569, "fonts/11_Amadeus_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 12, "#3e2723",
                604, 1092,"fonts/12_Amperzand.ttf", "", 15, "#3e2723",
                146, 1016, "fonts/12_Amperzand.ttf"));
        // Index 62 has "#ffffff" in the first group against "#701a44" in the second, and its first
        // pair moves from 680, 863 to 400, 400.
        presets.add(new LayoutInfo(2, "Your Name Here", 22, "#ffffff",
                400, 400, "fonts/13_black_jack_1.ttf", "", 18, "#701a44",
                315, 619, "fonts/13_black_jack_1.ttf"));
        // Index 63 moves index 13's first pair from 33, 233 to 50, 650 and leaves everything else
        // as it was.
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#0076a3",
                50, 650,"fonts/14_BLOODY_1.ttf",    "", 27, "#0076a3",
                217, 933, "fonts/14_BLOODY_1.ttf"));
        // Index 64 lowers index 14's first number from 40 to 25 and its fourth from 1070 to 600.
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#b94658",
                290, 600,"fonts/15_CanelaBarkPersonal_0.ttf",  "", 18, "#b94658",
                270, 544, "fonts/15_CanelaBarkPersonal_0.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#4a4b4d",
                380, 1020,"fonts/16_CanelaBarkPersonal_0.ttf",   "", 21, "#4a4b4d",
                360, 560, "fonts/16_CanelaBarkPersonal_0.ttf"));
        // Index 66 has three changes from index 16: the first number goes from 30 to 20, the first
        // colour from "#ffffff" to "#000000", and the fourth number from 1080 to 890.
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#000000",
                162, 890,"fonts/17_CharlemagneStd-Bold.otf",   "", 20, "#ffffff",
                305, 847, "fonts/17_CharlemagneStd-Bold.otf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 32, "#000000",
                570, 930,"fonts/18_cyrus.ttf",  "", 37, "#000000",
                120, 850, "fonts/18_cyrus.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 30, "#000000",
                290, 1050,"fonts/19_Decibel.ttf",    "", 25, "#000000",
                205, 480, "fonts/19_Decibel.ttf"));
        // Index 69 keeps index 19's first group apart from the fourth number, which drops from 620
        // to 150.
        presets.add(new LayoutInfo(2, "Your Name Here", 28, "#005952",
                440, 150,"fonts/20_EPIDEMIA_1.otf", "", 17, "#005952",
                359, 453, "fonts/20_EPIDEMIA_1.otf"));
        // Indices 70 and 71 both use the first pair 400, 900, replacing 670, 1120 and 430, 540
        // from indices 20 and 21.
        presets.add(new LayoutInfo(2, "Your Name Here", 22, "#000000",
                400, 900,"fonts/21_font373_1.ttf", "", 22, "#000000",
                350, 850, "fonts/21_font373_1.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 20, "#e57373",
                400, 900,"fonts/22_Hilarious_0.ttf",    "", 28, "#e57373",
                575, 785, "fonts/22_Hilarious_0.ttf"));
        presets.add(new LayoutInfo(2, "Your Name Here", 28, "#ed1c24",
                380, 950,"fonts/23_Impregnable_Personal_Use_Only.ttf",  "", 25, "#ed1c24",
                500, 850, "fonts/23_Impregnable_Personal_Use_Only.ttf"));
        // Index 73 mirrors index 23 but drops the "\n", so its placeholder is a single line, and
        // its first pair becomes 60, 600 instead of 60, 967.
        presets.add(new LayoutInfo(2, "Your Name Here", 30, "#000000",
                60, 600,"fonts/24_JUICE___.TTF",    "", 30, "#000000",
                316, 511, "fonts/24_JUICE___.TTF"));
        presets.add(new LayoutInfo(2, "Your Name Here", 15, "#ed145b",
                400, 850,"fonts/25_mrsmonsterleft.ttf",    "", 27, "#ed145b",
                466, 695, "fonts/25_mrsmonsterleft.ttf"));
        // Index 75 is the last entry, which leaves the list at seventy-six elements. It mirrors
        // index 25, with the first pair changed from 460, 860 to 400, 650.
        presets.add(new LayoutInfo(2, "Your Name Here", 25, "#ff0000",
                400, 650,"fonts/26_GreatVibes-Regular.ttf", "", 35, "#ff0000",
                500, 950, "fonts/26_GreatVibes-Regular.ttf"));
    }
}
