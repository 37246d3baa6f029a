/*
 * Lays out an equation of match-stick slots and registers it with SolmeVelManager. The constructor
 * sizes and centres the row from the numbers' widths, then adds the signs left to right. Each
 * addSign places its slots at the cursor x and moves the cursor on. Every slot takes from the win
 * bits whether it should end with a stick. The starting sticks are selected and collected into
 * stickData, which LevelData hands to the manager together with the allowed add, remove and move
 * counts.
 */
package app.solmevel.level.number;

import com.velsavan.zenlatec.game.match.config.level.SolmeVel_LevelCfR;
import com.velsavan.zenlatec.game.match.config.levelNumber.SolmeVel_LevelNumberCfR;

import app.asset.TextureAssets;
import app.config.ConfigRepository;
import app.match.stick.control.MatchSlotData;
import app.match.stick.level.LevelData;
import app.match.stick.level.SolmeVelManager;
import app.screen2.ScreenMetrics;
import app.solmevel.level.MatchLevel;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

/**
 * Board of level type 1: the equation num1 operator num2 = num3 in sticks. Each digit is seven
 * slots, the operator a lying and a standing slot (operator 1 is +, both sticks; 2 is -, the
 * lying one), and = two lying slots. A number takes as many digit places as the longer of it and
 * its win number, right-aligned. The board is correct when every slot holds a stick exactly
 * where the win equation has one, that is when the digits and the operator read as the win ones.
 */
public class NumberBoard extends MatchLevel {

    /** Sticks of the digits 0..9, bit 0..6 = top, upper right, lower right, bottom, lower left, upper left, middle. */
    public static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    /** Sticks of the operators 1 (+) and 2 (-), bit 0 lying, bit 1 standing. */
    public static final int[] OPERATORS = {0, 3, 1};

    /** Slot centres in stick lengths from a sign's bottom-left corner, and 1 for a standing slot. */
    public static final float[][] DIGIT_SLOTS = {{0.5f, 2, 0}, {1, 1.5f, 1}, {1, 0.5f, 1}, {0.5f, 0, 0}, {0, 0.5f, 1}, {0, 1.5f, 1}, {0.5f, 1, 0}};
    /**
     * Bit 0 is the lying slot and bit 1 the standing one, both centred on the same point, so + is
     * the two sticks crossing.
     */
    public static final float[][] OPERATOR_SLOTS = {{0.5f, 1, 0}, {0.5f, 1, 1}};
    /**
     * The two lying sticks sit a quarter length above and below the middle of the sign.
     */
    public static final float[][] EQUALS_SLOTS = {{0.5f, 1.25f, 0}, {0.5f, 0.75f, 0}};

    public SolmeVel_LevelNumberCfR levelConfig;
    public ArrayList<StickView> sticks = new ArrayList<>();
    public ArrayList<MatchSlotData> stickData = new ArrayList<>();

    /** Scale of the slot region, its length on screen, and the bottom-left corner of the next sign. */
    public float scale, length, x, y;

    public NumberBoard(SolmeVel_LevelCfR cfR, Group group) {
        super(cfR, group);
        levelConfig = ConfigRepository.getInstance().solmeVelLevelNumberCf.getById(cfR.getSubLevelId());

        // Signs are one stick length wide with 0.75 of a length between them; the row is scaled
        // down to 90% of the screen width when longer, and centred.
        int signs = widthOf(levelConfig.getNum1(), levelConfig.getWinNum1()) + widthOf(levelConfig.getNum2(), levelConfig.getWinNum2())
                + widthOf(levelConfig.getNum3(), levelConfig.getWinNum3()) + 2;
        // Example: num1 12 with win 17 (width 2), num2 5 with win 3 (width 1) and num3 17 with win
        // 20 (width 2) give signs = 2 + 1 + 2 + 2 = 7 and span = 7 × 1.75 − 0.75 = 11.5 stick
        // lengths.
        float span = signs * 1.75f - 0.75f;
        TextureRegion region = TextureAssets.findTexture("solmeVel/matchSlot");
        // With a 720-wide screen and a 60-pixel region, 720 × 0.9 / (60 × 11.5) ≈ 0.94, so scale
        // is about 0.94 and length about 56; a shorter row keeps scale 1.
        scale = Math.min(1f, ScreenMetrics.getWidth() * 0.9f / (region.getRegionWidth() * span));
        length = region.getRegionWidth() * scale;
        // getPosX shifts the centred row sideways.
        x = (ScreenMetrics.getWidth() - span * length) * 0.5f + cfR.getPosX();
        // Digits are two lengths tall, so starting one length below the middle centres them
        // vertically.
        y = ScreenMetrics.getHeight() * 0.5f - length;

        addNumber(levelConfig.getNum1(), levelConfig.getWinNum1());
        // Operator values index OPERATORS, where index 0 gives a sign with no sticks. The equals
        // sign passes 3 as both start and win, so both of its sticks are present from the start
        // and expected at the end.
        addSign(OPERATOR_SLOTS, OPERATORS[levelConfig.getOperator()], OPERATORS[levelConfig.getWinOperator()]);
        addNumber(levelConfig.getNum2(), levelConfig.getWinNum2());
        addSign(EQUALS_SLOTS, 3, 3);
        addNumber(levelConfig.getNum3(), levelConfig.getWinNum3());

        LevelData levelData = new LevelData();
        levelData.levelId = cfR.getId();
        levelData.stickData = stickData;
        levelData.addSticks = levelConfig.getAddCount();
        levelData.removeSticks = levelConfig.getRemoveCount();
        levelData.moveSticks = levelConfig.getMoveCount();
        levelData.formType = cfR.getLevelType();
        // Called last, once every slot exists and stickData is complete.
        SolmeVelManager.instance.startLevel(levelData, this);
    }

    public void addNumber(int number, int winNumber) {
        int width = widthOf(number, winNumber);
        // Each place reads the digit of number and of winNumber at the same column, so both are
        // right-aligned to the same width.
        for (int place = 0; place < width; place++) {
            addSign(DIGIT_SLOTS, sticksAt(number, width, place), sticksAt(winNumber, width, place));
        }
    }

    /**
     * One slot per entry of slots at the next sign's place; slot i starts with a stick where bit
     * i of start is set and holds one in the solution where bit i of win is.
     */
    public void addSign(float[][] slots, int start, int win) {
        for (int i = 0; i < slots.length; i++) {
            StickView view = new StickView(group);
            view.matchSprite.setScale(scale);
            // The third slot value times 90 gives 0 degrees for a lying slot and 90 for a standing
            // one.
            view.matchSprite.setRotation(slots[i][2] * 90);
            view.matchSprite.setPosition(x + slots[i][0] * length - view.matchSprite.getWidth() * 0.5f,
                    y + slots[i][1] * length - view.matchSprite.getHeight() * 0.5f);
            // Example: operator start 1 (-) and win 3 (+). The lying slot 0 begins with a stick
            // and is highlighted, while the standing slot 1 starts empty but is highlighted, so
            // one stick must be added there.
            view.highlighted = (win >> i & 1) == 1;
            if ((start >> i & 1) == 1) {
                view.select();
                stickData.add(view.findSlot());
            }
            sticks.add(view);
        }
        // One stick length for the sign plus 0.75 for the gap.
        x += length * 1.75f;
    }

    /** The number of digit places: the longer of the number and its win number. */
    public static int widthOf(int number, int winNumber) {
        // Counts characters of the decimal text: widthOf(7, 12) is 2 and widthOf(100, 99) is 3.
        return Math.max(String.valueOf(number).length(), String.valueOf(winNumber).length());
    }

    /**
     * The sticks of the digit at a place counted from the left, the number right-aligned in width
     * places; a place before its first digit is empty. sticksAt(7, 2, 0) is 0, sticksAt(7, 2, 1)
     * is DIGITS[7].
     */
    public static int sticksAt(int number, int width, int place) {
        String digits = String.valueOf(number);
        // sticksAt(12, 3, 0) gives index −1, an empty leading place; sticksAt(12, 3, 1) gives
        // index 0, the digit 1.
        int index = place - (width - digits.length());
        return index < 0 ? 0 : DIGITS[digits.charAt(index) - '0'];
    }

    @Override
    public boolean isCorrect() {
        for (StickView view : sticks) {
            // A stick where none is expected, or a gap where one is, fails the check; the number
            // of sticks alone does not decide it.
            if (view.isMatched() != view.highlighted) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        for (StickView view : sticks) {
            // Disposes every slot, whether or not it holds a stick, and leaves the list as it is.
            view.dispose();
        }
    }

    @Override
    public void reveal() {
        // Marks the board before outlining; this flag is what makes SolmeVelScreen refuse further
        // hints for the board.
        solved = true;
        for (StickView view : sticks) {
            view.updateOutline();
        }
    }
}
