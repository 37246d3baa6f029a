/*
 * A river-crossing level with a boat and three pairs of animal toggles, each pair built with the
 * arguments 1 and 2, every part registered as an updater in the constructor. Each advanced step
 * bumps a counter in the quiz's next state, and every second step flips its day flag and mirrors
 * it on the sign panel. Before a crossing, isSolved accepts the boat's load only if it is
 * non-empty, obeys the day rule and holds one kind of animal. onCompleted starts every toggle
 * walking.
 */
package app.game.animal.level;

import game.ui.crew.CargoToggle;
import game.ui.crew.CrewToggle;
import game.ui.crew.DummyPanel;
import game.ui.crew.SailToggle;
import river.crossing.core.QuizLevel;
import zenlatec.events.StringBroadcaster;
import zenlatec.level.Passenger;
import zenlatec.level.RiverBackground;
import zenlatec.level.RiverBoat;

import java.util.LinkedList;

public class AnimalLevelScene extends QuizLevel<LevelRules, LevelRules.LevelState> {

	public AnimalLevelScene(){
		super();
		quiz = new LevelRules();
		background = new RiverBackground();
		// The quiz must exist first, since the boat is built from it.
		boat = new RiverBoat(quiz);
		rabbitLeft = new CrewToggle(this,1);
		rabbitRight = new CrewToggle(this,2);
		ratelLeft = new CargoToggle(this,1);
		ratelRight = new CargoToggle(this,2);
		dogLeft = new SailToggle(this,1);
		dogRight = new SailToggle(this,2);
		dayNightSign = new DummyPanel();
		addUpdater(background);
		addUpdater(boat);
		addUpdater(rabbitLeft);
		addUpdater(rabbitRight);
		addUpdater(ratelLeft);
		addUpdater(ratelRight);
		addUpdater(dogLeft);
		addUpdater(dogRight);
		addUpdater(dayNightSign);
		setActive(true);

		// Syncs the sign with the next state's day flag before any step has run.
		dayNightSign.setExpanded(quiz.getNext().getDay());
	}

	/**
	 * Counts a crossing and switches between day and night every second crossing.
	 */
	@Override
	public void onStepAdvanced(){
		// Trace: index 0 becomes 1 and is stored with no flip; index 1 becomes 2, resets to 0 and
		// flips day, for example from true to false.
		int index = quiz.getNext().index;
		//change index
		index ++;
		if(index>=2) {
			index = 0;
			//change day
			quiz.getNext().setDay(!quiz.getNext().getDay());
			dayNightSign.setExpanded(quiz.getNext().getDay());
			System.out.println(quiz.getNext().getDay());
		}
		//store index
		quiz.getNext().setIndex(index);

	}

	@Override
	public void onCompleted() {
		rabbitLeft.startWalk();
		rabbitRight.startWalk();
		ratelLeft.startWalk();
		ratelRight.startWalk();
		dogLeft.startWalk();
		dogRight.startWalk();
	}

	@Override
	public boolean isSolved() {

		LinkedList<Passenger> passengers = (boat.getPassengers());
		if(passengers.isEmpty()){
			StringBroadcaster.broadcastTranslated("txtR_NeedSailor");
			return false;
		}

		// When day is true a ratel aboard fails the check, otherwise a rabbit aboard does; the
		// message key is picked by the same flag.
		if(quiz.getNext().day ? (passengers.contains(ratelLeft)||passengers.contains(ratelRight)):(passengers.contains(rabbitLeft)||passengers.contains(rabbitRight))){
			StringBroadcaster.broadcastTranslated(quiz.getNext().day? "txtR20_RatelNight":"txtR20_RabbitDay");
			return false;
		}

		// Each pair check lets an animal share the boat only with its own partner. Example:
		// rabbitLeft with dogLeft gives size 2 and no rabbitRight, so it fails here; a lone animal
		// or a matched pair passes every check.
		if(passengers.contains(rabbitLeft)){
			if(passengers.size()>1 && !passengers.contains(rabbitRight)) {
				StringBroadcaster.broadcastTranslated("txtR20_DiffAnimals");
				return false;
			}
		}
		if(passengers.contains(rabbitRight)){
			if(passengers.size()>1 && !passengers.contains(rabbitLeft)) {
				StringBroadcaster.broadcastTranslated("txtR20_DiffAnimals");
				return false;
			}
		}
		if(passengers.contains(ratelLeft)){
			if(passengers.size()>1 && !passengers.contains(ratelRight)) {
				StringBroadcaster.broadcastTranslated("txtR20_DiffAnimals");
				return false;
			}
		}
		if(passengers.contains(ratelRight)){
			if(passengers.size()>1 && !passengers.contains(ratelLeft)) {
				StringBroadcaster.broadcastTranslated("txtR20_DiffAnimals");
				return false;
			}
		}
		if(passengers.contains(dogLeft)){
			if(passengers.size()>1 && !passengers.contains(dogRight)) {
				StringBroadcaster.broadcastTranslated("txtR20_DiffAnimals");
				return false;
			}
		}
		if(passengers.contains(dogRight)){
			if(passengers.size()>1 && !passengers.contains(dogLeft)) {
				StringBroadcaster.broadcastTranslated("txtR20_DiffAnimals");
				return false;
			}
		}

		return true;
	}

	@Override
	public int getLevelCount(){
		return 20;
	}

	public RiverBackground background;
	public CrewToggle rabbitLeft;
	public CrewToggle rabbitRight;
	public CargoToggle ratelLeft;
	public CargoToggle ratelRight;
	public SailToggle dogLeft;
	public SailToggle dogRight;
	public DummyPanel dayNightSign;

}
