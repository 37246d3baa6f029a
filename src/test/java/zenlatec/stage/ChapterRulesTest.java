/*
 * Checks each river chapter's GameStage rules on bare state objects, without the app. A test
 * builds a state, puts chosen people on the right bank with with or allAcross, and asserts what
 * canEnter refuses or allows and when canLeave wins. Both helpers set flags by reflection, so the
 * state classes must keep them as boolean fields and the strings passed must match the field
 * names. assertWinsOnlyWithAllAcross changes the state it is given, and the chapter 7 test builds
 * on that.
 */
package zenlatec.stage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import app.business.BusinessRule;
import app.game.animal.level.LevelRules;
import app.game.boat.level.Level15Rules;
import app.game.family.RelationRules;
import app.game.family.stage.FamilyRule;
import app.game.family2.FamilyTask;
import app.robbery.RobberRules;
import app.sailing.bag.BagChecker;
import app.valtalia.ValtaliaRule;
import e.i.a.n.g.d.rules.RiverRules;
import game.crew.CrewRules;
import game.family.ChildParentRule;
import game.level.business.BusinessRules;
import game.level.police.PoliceRules;
import game.rabbit.RabbitRule;
import game.raft.level.DislikeRules;
import game.ui.shipbuild.ShipConfig;

/**
 * The rules of each river chapter: the bank states its canEnter refuses and allows, and its win
 * state (canLeave). A flag set true puts that one on the right bank. Chapters 13 and 17 play the
 * chapter-1 rules.
 */
public class ChapterRulesTest {

    /** Sets the named boolean flags of the state to true. */
    static <S> S with(S state, String... flags) {
        try {
            // getField sees only public fields, inherited ones included; a misspelled or
            // non-public flag throws and becomes an AssertionError, so it cannot pass silently.
            for (String flag : flags) state.getClass().getField(flag).setBoolean(state, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return state;
    }

    /** Sets every boolean flag the state's own class declares to true: everyone across. */
    static <S> S allAcross(S state) {
        try {
            // getDeclaredFields skips inherited fields, and non-boolean fields such as a score are
            // left as they are; setAccessible is not called, so a private boolean would fail here.
            for (Field f : state.getClass().getDeclaredFields()) {
                if (f.getType() == boolean.class) f.setBoolean(state, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return state;
    }

    /**
     * Both checks run on the same object: start is asserted first, then allAcross turns it into
     * everyone across, so the caller's start is left changed.
     */
    static <S extends GameStage.StageState> void assertWinsOnlyWithAllAcross(GameStage<S> rules, S start) {
        assertFalse(rules.canLeave(start));
        assertTrue(rules.canLeave(allAcross(start)));
    }

    @Test
    public void ch1_farmerMustGuardWolfFromLambAndLambFromCabbage() {
        RiverRules rules = new RiverRules();
        // Farmer alone across leaves wolf, lamb and cabbage together; with the wolf he still
        // leaves lamb with cabbage; only taking the lamb leaves nothing to eat.
        assertFalse(rules.canEnter(with(new RiverRules.RiverState(), "farmer")));
        assertFalse(rules.canEnter(with(new RiverRules.RiverState(), "farmer", "wolf")));
        assertTrue(rules.canEnter(with(new RiverRules.RiverState(), "farmer", "lamb")));
        assertTrue(rules.canEnter(allAcross(new RiverRules.RiverState())));
        assertWinsOnlyWithAllAcross(rules, new RiverRules.RiverState());
    }

    @Test
    public void ch2_greenMayNotBeAloneOnABank() {
        BusinessRule rules = new BusinessRule();
        // Center alone on the right bank is refused; with left beside it the state passes.
        assertFalse(rules.canEnter(with(new BusinessRule.BusinessState(), "center")));
        assertTrue(rules.canEnter(with(new BusinessRule.BusinessState(), "center", "left")));
        assertWinsOnlyWithAllAcross(rules, new BusinessRule.BusinessState());
    }

    @Test
    public void ch3_valtaliaWinsWithAllAcross() {
        assertWinsOnlyWithAllAcross(new ValtaliaRule(), new ValtaliaRule.ValtaliaState());
    }

    @Test
    public void ch4_workerBesideANeighbourNeedsANonNeighbour() {
        DislikeRules rules = new DislikeRules();
        // 1 and 2 are neighbours in the ring, 1 and 3 are not.
        assertFalse(rules.canEnter(with(new DislikeRules.DislikeState(), "first", "second")));
        assertTrue(rules.canEnter(with(new DislikeRules.DislikeState(), "first", "third")));
        assertWinsOnlyWithAllAcross(rules, new DislikeRules.DislikeState());
    }

    @Test
    public void ch5_familyWinsWithAllAcross() {
        assertWinsOnlyWithAllAcross(new FamilyTask(), new FamilyTask.MemberFlags());
    }

    @Test
    public void ch6_bagAwayFromItsOwnerMayNotBeWithExactlyOneOtherBusinessman() {
        BagChecker rules = new BagChecker();
        // redBag belongs to businessman 2, greenBag1 and greenBag2 to businessman 3.
        assertFalse(rules.canEnter(with(new BagChecker.BagState(), "redBag", "business1")));
        // Both business1 cases are refused because the bag's own businessman is not with it; with
        // businessman 2 beside redBag the state passes.
        assertFalse(rules.canEnter(with(new BagChecker.BagState(), "greenBag1", "business1")));
        assertTrue(rules.canEnter(with(new BagChecker.BagState(), "redBag", "business2")));
        assertWinsOnlyWithAllAcross(rules, new BagChecker.BagState());
    }

    @Test
    public void ch7_scoreMayNotPassThirty() {
        FamilyRule rules = new FamilyRule();
        FamilyRule.FamilyState state = new FamilyRule.FamilyState();
        // 30 passes and 31 does not, so 30 is the highest score canEnter accepts.
        state.score = 30;
        assertTrue(rules.canEnter(state));
        assertWinsOnlyWithAllAcross(rules, state);
        state.score = 31;
        assertFalse(rules.canEnter(state));
        // Every flag is still true from assertWinsOnlyWithAllAcross, so canLeave fails here on the
        // score alone.
        assertFalse(rules.canLeave(state));
    }

    @Test
    public void ch8_robbersMayNotOutnumberPoliceWherePoliceAre() {
        PoliceRules rules = new PoliceRules();
        // police1 alone across is refused, and so is police1 with two robbers, yet two robbers
        // with no police across pass.
        assertFalse(rules.canEnter(with(new PoliceRules.State(), "police1")));
        assertFalse(rules.canEnter(with(new PoliceRules.State(), "police1", "robber1", "robber2")));
        assertTrue(rules.canEnter(with(new PoliceRules.State(), "robber1", "robber2")));
        assertWinsOnlyWithAllAcross(rules, new PoliceRules.State());
    }

    @Test
    public void ch9_robbersMayNotOutnumberMerchantsAndTheTwoSidesSwap() {
        BusinessRules rules = new BusinessRules();
        // Merchants start across (true), robbers not.
        BusinessRules.State oneMerchantBack = new BusinessRules.State();
        oneMerchantBack.business1 = false;
        // With only business1 back, that merchant is alone on the near bank with all three
        // robbers, which is refused; with two merchants back, business3 is alone on the right bank
        // with robber1 and robber2, two against one.
        assertFalse(rules.canEnter(oneMerchantBack));
        BusinessRules.State twoMerchantsBack = with(new BusinessRules.State(), "robber1", "robber2");
        twoMerchantsBack.business1 = twoMerchantsBack.business2 = false;
        assertFalse(rules.canEnter(twoMerchantsBack));
        assertTrue(rules.canEnter(with(new BusinessRules.State(), "robber1", "robber2")));

        // canLeave wants the sides swapped, all three robbers across and all merchants back, so it
        // fails while the merchants are still true.
        BusinessRules.State swapped = with(new BusinessRules.State(), "robber1", "robber2", "robber3");
        assertFalse(rules.canLeave(swapped));
        swapped.business1 = swapped.business2 = swapped.business3 = false;
        assertTrue(rules.canLeave(swapped));
    }

    @Test
    public void ch10_gymmerAwayFromItsTrainerMayNotBeWithAnotherTrainer() {
        CrewRules rules = new CrewRules();
        // valtaliaN is gymmer N, ptN its trainer.
        assertFalse(rules.canEnter(with(new CrewRules.CrewState(), "valtalia1", "pt2")));
        // valtalia3 is across with pt1 but without pt3, so the state is refused even though
        // valtalia1 has its own trainer.
        assertFalse(rules.canEnter(with(new CrewRules.CrewState(), "valtalia1", "pt1", "valtalia3")));
        assertTrue(rules.canEnter(with(new CrewRules.CrewState(), "valtalia1", "pt1")));
        assertWinsOnlyWithAllAcross(rules, new CrewRules.CrewState());
    }

    @Test
    public void ch11_childMayNotBeWithTheOtherMomWithoutItsOwn() {
        app.level.family11.CrossingRules rules = new app.level.family11.CrossingRules();
        assertFalse(rules.canEnter(with(new app.level.family11.CrossingRules.CrossingState(), "son1", "mom2")));
        // Here son2 is across with mom1 while mom2 is not, so the second family's child breaks the
        // rule.
        assertFalse(rules.canEnter(with(new app.level.family11.CrossingRules.CrossingState(), "mom1", "son1", "daughter1", "son2")));
        assertTrue(rules.canEnter(with(new app.level.family11.CrossingRules.CrossingState(), "son1", "daughter1")));
        assertWinsOnlyWithAllAcross(rules, new app.level.family11.CrossingRules.CrossingState());
    }

    @Test
    public void ch12_daughterMayNotBeAloneNorWithTheOtherParentsWithoutHerOwn() {
        RelationRules rules = new RelationRules();
        assertFalse(rules.canEnter(with(new RelationRules.RelationState(), "daughter1")));
        // daughter1 with dad2 is refused, while with daughter2 or with her own dad1 she passes.
        assertFalse(rules.canEnter(with(new RelationRules.RelationState(), "daughter1", "dad2")));
        assertTrue(rules.canEnter(with(new RelationRules.RelationState(), "daughter1", "daughter2")));
        assertTrue(rules.canEnter(with(new RelationRules.RelationState(), "daughter1", "dad1")));
        assertWinsOnlyWithAllAcross(rules, new RelationRules.RelationState());
    }

    @Test
    public void ch14_moneyOnABankMayNotPassItsRobbersSharesWhileRobbersAreSplit() {
        RobberRules rules = new RobberRules();
        // bag1/2/3 are the 3000/5000/8000 bags, robber1/2/3 the robbers with shares 3/5/8.
        assertFalse(rules.canEnter(with(new RobberRules.RobberState(), "robber3", "bag1", "bag3")));
        assertTrue(rules.canEnter(with(new RobberRules.RobberState(), "robber3", "bag1", "bag2")));
        assertTrue(rules.canEnter(with(new RobberRules.RobberState(), "robber1", "robber2", "robber3")));
        assertWinsOnlyWithAllAcross(rules, new RobberRules.RobberState());
    }

    @Test
    public void ch15_mediumAnimalsAndDogCount() {
        Level15Rules rules = new Level15Rules();
        // Two dogs, two cats, or two dogs with a cat are refused on a bank; one dog with one cat
        // passes.
        assertFalse(rules.canEnter(with(new Level15Rules.BoatState(), "dog3", "dog1")));
        assertFalse(rules.canEnter(with(new Level15Rules.BoatState(), "cat3", "cat1")));
        assertFalse(rules.canEnter(with(new Level15Rules.BoatState(), "dog1", "dog2", "cat1")));
        assertTrue(rules.canEnter(with(new Level15Rules.BoatState(), "dog1", "cat1")));
        assertWinsOnlyWithAllAcross(rules, new Level15Rules.BoatState());
    }

    @Test
    public void ch16_sonMustBeWithHisMomOrDad() {
        app.game.level16.CrossingRules rules = new app.game.level16.CrossingRules();
        assertFalse(rules.canEnter(with(new app.game.level16.CrossingRules.CrossingState(), "son1", "dad2")));
        // Each son is refused beside the other family's dad and allowed beside his own.
        assertFalse(rules.canEnter(with(new app.game.level16.CrossingRules.CrossingState(), "son2", "dad1")));
        assertTrue(rules.canEnter(with(new app.game.level16.CrossingRules.CrossingState(), "son1", "dad1")));
        assertWinsOnlyWithAllAcross(rules, new app.game.level16.CrossingRules.CrossingState());
    }

    @Test
    public void ch18_rabbitNeverAloneAndLambWithAWolfNeedsRabbitOrDog() {
        RabbitRule rules = new RabbitRule();
        assertFalse(rules.canEnter(with(new RabbitRule.RabbitState(), "rabbit")));
        // The lamb beside wolf1 has neither rabbit nor dog, so it is refused; the rabbit with the
        // lamb is not alone and passes.
        assertFalse(rules.canEnter(with(new RabbitRule.RabbitState(), "lamb", "wolf1")));
        assertTrue(rules.canEnter(with(new RabbitRule.RabbitState(), "rabbit", "lamb")));
        assertWinsOnlyWithAllAcross(rules, new RabbitRule.RabbitState());
    }

    @Test
    public void ch19_childWithAGrandparentNeedsAParent() {
        ChildParentRule rules = new ChildParentRule();
        assertFalse(rules.canEnter(with(new ChildParentRule.ChildParentState(), "son", "oldMan")));
        // Each child beside a grandparent with no parent is refused, while the son alone is with
        // no grandparent and passes.
        assertFalse(rules.canEnter(with(new ChildParentRule.ChildParentState(), "daughter", "oldWoman")));
        assertTrue(rules.canEnter(with(new ChildParentRule.ChildParentState(), "son")));
        assertWinsOnlyWithAllAcross(rules, new ChildParentRule.ChildParentState());
    }

    @Test
    public void ch20_animalsWinWithAllAcross() {
        // Chapters 20 and 21 are checked only for their win state.
        assertWinsOnlyWithAllAcross(new LevelRules(), new LevelRules.LevelState());
    }

    @Test
    public void ch21_cowsWinWithAllAcross() {
        assertWinsOnlyWithAllAcross(new ShipConfig(), new ShipConfig.ShipConfigState());
    }
}
