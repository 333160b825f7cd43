/*
 * Keeps one round of the find-the-item game in static fields and answers each script call for it.
 * raiseHand starts a round and picks a path: type 5 and the guided type 1 round run locally
 * against PlayManager, with a LEVEL1 AI as the opponent in the guided round, and other types hand
 * off to runnables that reach the game server. In a local round, getResultType judges taps,
 * robotClick plays the AI's taps, useSpecialProp and quickFind apply props and hints, and
 * reportGameOver ends it with fixed result values. Delayed script calls wait on the main looper
 * and then run on the GL thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixtanix.chatsys.IChatBase;
import com.ixtanix.findys.AI;
import com.ixtanix.findys.AIListener;
import com.ixtanix.findys.AILevel;
import com.ixtanix.findys.Goods;
import com.ixtanix.findys.PlayManager;
import com.ixtanix.findys.PlayModel;
import com.ixtanix.findys.Task;
import com.ixtanix.passport.CHYYConst;
import com.ixtanix.passport.PassportActivity;
import com.ixtanix.passport.PassportSHUActivity;
import com.ixtanix.passport.sdk.IPassPort;
import com.ixtanix.passport.sdk.LoginCallback;
import com.ixtanix.passport.sdk.RankInfo;
import com.ixtanix.passport.sdk.RankType;
import com.ixtanix.socket.SocketClient;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between the Cocos2d-x script layer and Java. Script calls arrive as static methods. Local
 * rounds answer through evalString as JavaScript calls with JSON-shaped arguments; jobs the game
 * server answers go out over the socket and come back through NetCommunicateUtil and the Jni*
 * callbacks. All state is static and shared by every round, so init must run before any other
 * method.
 */
public class GameCoreCommunicateService {
	/**
	 * Set by init and reInit. Most methods post to it, so calling them before init throws a
	 * NullPointerException.
	 */
	static Activity activity;
	/**
	 * Counts hits made after the AI has been frozen once in the guided round. It goes back to 0
	 * each time it reaches 2.
	 */
	private static int mFindItemNum;
	/**
	 * Shared PlayManager singleton. init configures it only when the level file exists. Each local
	 * raiseHand then clears it and sets a new game time.
	 */
	static PlayManager manager;
	/**
	 * Robot opponent of the guided type 1 round, created by raiseHand. It stays null until such a
	 * round starts, so activeAI1, lockAI1 and reportGameOver's guided path depend on that round.
	 */
	private static AI ai1;
	private static AI ai2;
	/**
	 * Reset to 0 by each non-single raiseHand. In server-judged rounds, getResultType overwrites
	 * it with the latest tap's score.
	 */
	private static int currScore;
	/**
	 * True when raiseHand was called with guide 1. It selects the local guided path in quickFind,
	 * getResultType, useSpecialProp and reportGameOver.
	 */
	private static boolean needGuide;
	/**
	 * Mode of the current round. raiseHand sets it, and getResultType overwrites it with the type
	 * passed on each tap. 5 runs single play, and 1 with needGuide runs the guided match.
	 */
	private static int type;
	/** 新手引导提示的物品位置*/
	static int hintIndex1;
	/**
	 * Second guide hint position: the first entry of raiseHand's position list that accepted a
	 * task, or -1 when none did.
	 */
	static int hintIndex2;
	
	/**
	 * Robot's found count in the guided round. It goes out as the score of id 000 and is reset,
	 * together with mFindNum, only when a guided round starts.
	 */
	static int robotFindNum = 0;
	/**
	 * Player's found count in locally judged rounds. It also selects the guide stage in quickFind
	 * and in getResultType.
	 */
	static int mFindNum = 0;
	/** ai是否锁住*/
	static boolean beFroze = false;//xlmc
	/**
	 * Set by the first freeze in the guided round. From then on, getResultType shows the
	 * magic-icon prompt instead of the unfreeze prompt.
	 */
	private static boolean hasBeFrozed = false;//zgmc
	public static int posIndex;
	/**
	 * Set by reportGameOver and cleared by raiseHand. While it is true, robotClick does nothing.
	 */
	private static boolean gameOver = false;//zltc
	/**
	 * Incremented by every raiseHand whose type is not 5.
	 */
	public static int playTimes;//zgcs
	
	/**
	 * Set when a hint is used. reportGameOver clears it for rounds other than single play.
	 */
	public static boolean useHintProp;//sfsyfrp
	
	/**
	 * Reset to 0 at the start of every round by raiseHand.
	 */
	public static int reportPauseTimes;//ttzjcs
	
	/**
	 * Reset to 0 at the start of every round by raiseHand.
	 */
	static int reportTimes = 0;
	
	/**
	 * Must run before any other method. The activity is stored first because the listener
	 * registration at the end posts to it.
	 */
	public static void init(Activity activity){
		GameCoreCommunicateService.activity = activity;
		// NetCommunicateUtil.init points the socket at the settings game_server_host and game_server_port.
		NetCommunicateUtil.init(activity);
		manager = PlayManager.getInstance();
		// Both level files are moved, but only the path returned for file 1 is used to initialise
		// the manager.
		String path = DownLoadUtil.moveJsonFile(1);
		DownLoadUtil.moveJsonFile(2);
		// When the file is missing, the manager is left unconfigured and later local rounds rely
		// on whatever state it already has.
		if(new File(path).exists()){
			manager.init(path, 180);
		}
		mToast = Toast.makeText(activity, "", Toast.LENGTH_LONG);
		// Both listeners are registered once here. reInit does not register them again.
		registReceiveMailListener();
		registerMailCloseListener();
	}
	
	/**
	 * Only re-points the stored activity and the socket. The manager, AI, counters and listeners
	 * keep their current state.
	 */
	public static void reInit(Activity activity){
		GameCoreCommunicateService.activity = activity;
		NetCommunicateUtil.init(activity);
		
	}
	
	/**
	 * guide 1 turns on the guided flow; any other value turns it off and clears the first-install
	 * login flag. The method then resets the per-round counters and starts the round for the given
	 * type.
	 */
	public static void raiseHand(final int type,int guide){
		if(guide==1){
			needGuide = true;
			GameBaseCommunicateService.setFirstInstallLogin(true);
		}else{
			needGuide = false;
			GameBaseCommunicateService.setFirstInstallLogin(false);
		}
		// These resets run before any branch, so a new round never begins with gameOver still set
		// from the previous one.
		GameCoreCommunicateService.reportTimes = 0;//zgccs
		GameCoreCommunicateService.reportPauseTimes = 0;//ttzjcs
		GameCoreCommunicateService.gameOver = false;//zltc
		GameCoreCommunicateService.type = type;
		// Single play: 60 seconds, SINGLE model, judged locally. The guide flag is not used here.
		if(type==5){
			GameBaseCommunicateService.setFirstInstallLogin(false);
			//跳转场景
			manager.clear();
			manager.setGameTime(60);
			manager.setPlayModel(PlayModel.SINGLE);
			// GLSurfaceView runs queued events in order, so the scene switch reaches the script
			// before RAISE_HAND, the materials and the tasks.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					JSONObject json = new JSONObject();
					try {
						json.put("type", GameCoreCommunicateService.type);
					} catch (JSONException e) {
					}
					Cocos2dxJavascriptJavaBridge.evalString("clientCallBack("+json.toString()+")");
				}
			});
			
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					JSONObject json = new JSONObject();
					try {
						json.put("eventName", "RAISE_HAND");
					} catch (JSONException e) {
					}
					Cocos2dxJavascriptJavaBridge.evalString("findEvent("+json.toString()+")");
				}
			});
			
			// The map must not be empty. With no entries, lastIndexOf returns -1 and substring
			// throws.
			final Map<Integer, Goods> goodsMap = manager.buildGoods();
			String str = "{\"metarials\":[";
			for (Iterator<Map.Entry<Integer, Goods>> it = goodsMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry<Integer, Goods> entry = it.next();
				Goods goods = entry.getValue();
				str+="{\"posId\":"+goods.getPosIndex()+",\"mId\":"+goods.getId()+",\"type\":\""+goods.getType()+"\"},";
			}
			// Each entry ends in a comma, and cutting at the last comma removes only the final
			// one. For two goods, "[{a},{b}," becomes "[{a},{b}" and then "[{a},{b}]}".
			String newStr = str.substring(0,str.lastIndexOf(","));
			final String json = newStr+"]}";
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("buildMaterialsCallBack("+json+")");
				}
			});
			
			List<Task> tasks = manager.createTask();
			// If createTask gives null or an empty list, initTasksCallBack is not called for this
			// round.
			if(tasks!=null&&tasks.size()>0){
				String str2 = "{\"tasks\":[";
				for (int i = 0; i < tasks.size(); i++) {
					Task task = tasks.get(i);
					str2+="{\"id\":"+task.getId()+",\"type\":"+task.getType()+",\"totalNum\":"+task.getTotalNum()+",\"findNum\":"+task.getFindNum()+"},";
				}
				String newStr2 = str2.substring(0,str2.lastIndexOf(","));
				final String json2 = newStr2+"]}";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("initTasksCallBack("+json2+")");
					}
				});
			}
		}else{
			// Entered for every type other than 5. Only the guided type 1 round is set up locally;
			// every other case goes to the game server.
			currScore = 0;
			playTimes++;
			if(needGuide&&type==1){
				// The previous robot is stopped before it is replaced, so an older AI cannot keep
				// calling robotClick during the new round.
				if(ai1!=null){
					ai1.active(false);
				}
				robotFindNum = 0;
				mFindNum = 0;
				// Guided match: 120 seconds, ONEVSONE model, and both found counts start at 0.
				manager.clear();
				manager.setGameTime(120);
				manager.setPlayModel(PlayModel.ONEVSONE);
				//跳转场景
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						JSONObject json = new JSONObject();
						try {
							json.put("type", GameCoreCommunicateService.type);
						} catch (JSONException e) {
						}
						Cocos2dxJavascriptJavaBridge.evalString("clientCallBack("+json.toString()+")");
					}
				});
				
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						JSONObject json = new JSONObject();
						try {
							json.put("eventName", "RAISE_HAND");
						} catch (JSONException e) {
						}
						Cocos2dxJavascriptJavaBridge.evalString("findEvent("+json.toString()+")");
					}
				});
				
				final Map<Integer, Goods> goodsMap = manager.buildGoods();
				String str1 = "{\"metarials\":[";
				for (Iterator<Map.Entry<Integer, Goods>> it = goodsMap.entrySet().iterator(); it.hasNext();) {
					Map.Entry<Integer, Goods> entry = it.next();
					Goods goods = entry.getValue();
					str1+="{\"posId\":"+goods.getPosIndex()+",\"mId\":"+goods.getId()+",\"type\":\""+goods.getType()+"\"},";
				}
				String newStr1 = str1.substring(0,str1.lastIndexOf(","));
				final String json1 = newStr1+"]}";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("buildMaterialsCallBack("+json1+")");
					}
				});
				
				// The first guide hint always points at position 13, which gets a task before the
				// others.
				hintIndex1 = 13;
				manager.createTaskByPosIndex(13);
				boolean taskCreate = false;
				int[] posArray = new int[]{14,18,20,21,24,25,28,29,31,32,35,36,40,41};
				// The first position whose createTaskByPosIndex returns true becomes the second
				// hint. For example, if 14 fails and 18 succeeds, hintIndex2 is 18 and the loop
				// stops.
				for (int i = 0; i < posArray.length; i++) {
					boolean createPos = manager.createTaskByPosIndex(posArray[i]);
					if(createPos){
						hintIndex2 = posArray[i];
						taskCreate = true;
						break;
					}
				}
				// No position in the list took a task, so the second hint is marked -1 and a
				// general task is created in its place.
				if(!taskCreate){
					hintIndex2 = -1;
					manager.createTask();
				}
				// The task list sent to the script comes from this later createTask call, not from
				// the calls above.
				List<Task> tasks = manager.createTask();
				if(tasks!=null&&tasks.size()>0){
					String str2 = "{\"tasks\":[";
					for (int i = 0; i < tasks.size(); i++) {
						Task task = tasks.get(i);
						str2+="{\"id\":"+task.getId()+",\"type\":"+task.getType()+",\"totalNum\":"+task.getTotalNum()+",\"findNum\":"+task.getFindNum()+"},";
					}
					String newStr2 = str2.substring(0,str2.lastIndexOf(","));
					final String json2 = newStr2+"]}";
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("initTasksCallBack("+json2+")");
						}
					});
				}
				// Each robot operation calls robotClick.
				ai1 = manager.createAI(AILevel.LEVEL1);
				ai1.setAIListener(new AIListener() {
						@Override
						public void operate() {
							robotClick();
						}
					});
				// The opponent's userId 000 matches the id used for the robot's score in
				// robotClick and reportGameOver.
				String json5 = "{\"opponentInfo\":[";
				json5+="{\"userId\":\"000\",\"name\":\"爱情买卖\",\"level\":\"0\",\"score\":0,\"rank\":0,\"id\":1}";
				final String jsonOpponentInfo = json5+"]}";
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("findOpponentInfoCallBack("+jsonOpponentInfo+")");
					}
				});
			}else{
				//跳转场景
				final int tempType = type;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JSONObject json = new JSONObject();
						try {
							json.put("type", tempType);
						} catch (JSONException e) {
						}
						Cocos2dxJavascriptJavaBridge.evalString("clientCallBack("+json.toString()+")");
					}
				});
				// The game server answers the sign-up with the round (NetCommunicateUtil$1).
				activity.runOnUiThread(new GameCoreCommunicateService$67(type));
			}
		}
	}
	
	/**
	 * Single play and the guided round from its third find onward ask the manager for a position.
	 * Other cases only tell the script that a hint was used.
	 */
	public static void quickFind(){
		// Outside single mode and the guided type 1 round, the script picks the hint itself; Java
		// only sets useHintProp.
		if(type!=5&&!(needGuide&&type==1)){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					useHintProp = true;//sfsyfrp
					Cocos2dxJavascriptJavaBridge.evalString("useHintProp()");
				}
			});
		}else if(type!=5&&needGuide){
			// Reached only in the guided type 1 round. For the first two finds (mFindNum 0 or 1),
			// only the hint flag is set.
			if(mFindNum==0){
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						useHintProp = true;//sfsyfrp
						Cocos2dxJavascriptJavaBridge.evalString("useHintProp()");
					}
				});
			}else if(mFindNum==1){
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						useHintProp = true;//sfsyfrp
						Cocos2dxJavascriptJavaBridge.evalString("useHintProp()");
					}
				});
			}else{
				// From the third find onward, the manager picks the hint position for the script.
				int hintIndex = manager.hint();
				Goods couldFind = manager.getAllGoods().get(hintIndex);
				new StringBuilder("===>>>hintIndex=").append(hintIndex).append(",goodsId=").append(couldFind.getId()).append(",type=").append(couldFind.getType());
				final int finalHintIndex = hintIndex;
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						useHintProp = true;//sfsyfrp
						Cocos2dxJavascriptJavaBridge.evalString("useHintProp()");
						// Both script calls run on the GL thread, so quickFindCallBack arrives 300
						// ms after useHintProp.
						try {
							Thread.sleep(300);
						} catch (InterruptedException e) {
						}
						String json2 = "{\"posId\":"+finalHintIndex+"}";
						Cocos2dxJavascriptJavaBridge.evalString("quickFindCallBack("+json2+")");
					}
				});
			}
		}else{
			// Single play: the manager's hint position is always sent.
			int hintIndex = manager.hint();
			Goods couldFind = manager.getAllGoods().get(hintIndex);
			new StringBuilder("===>>>hintIndex=").append(hintIndex).append(",goodsId=").append(couldFind.getId()).append(",type=").append(couldFind.getType());
			final int finalHintIndex = hintIndex;
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					useHintProp = true;//sfsyfrp
					Cocos2dxJavascriptJavaBridge.evalString("useHintProp()");
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
					}
					String json = "{\"posId\":"+finalHintIndex+"}";
					Cocos2dxJavascriptJavaBridge.evalString("quickFindCallBack("+json+")");
				}
			});
		}
	}
	
	/**
	 * Needs a guided type 1 round to have created ai1; otherwise it throws a NullPointerException.
	 * lockAI1 has the same requirement.
	 */
	public static void activeAI1(){
		ai1.active(true);
	}
	
	public static void lockAI1(){
		ai1.active(false);
	}
	
	public static void activeAI2(){
		ai2.active(true);
	}
	
	public static void lockAI2(){
		ai2.active(false);
	}
	
	/**
	 * Called for each operation of the guided AI. It acts only while the round is running and the
	 * current type is 1.
	 */
	static void robotClick(){
		if(!gameOver&&type==1){
			int hintIndex = manager.hint();
			// This local type shadows the static field. It holds the judged result of the robot's
			// tap, with 1 passed as the second argument where player taps pass 0.
			int  type = manager.getResultType(hintIndex, 1);
			// On a hit, the robot's score goes up and the found item is replaced, and the new item
			// is shown at that position.
			if(type==1){
				robotFindNum++;
				final Goods newGoods = manager.changeGoods(hintIndex);
				new StringBuilder("===>>>posIndex=").append(newGoods.getPosIndex()).append(",goodsId=").append(newGoods.getId()).append(",goodsType=").append(newGoods.getType()).append(",spetial=").append(newGoods.getSpecial());
				List<Task> currentTasks = manager.getCurrentTasks();
				// When fewer than 3 tasks remain, the list is refilled and the new list is the one
				// sent.
				if(currentTasks.size()<3){
					currentTasks = manager.createTask();
				}
				String json2 = "{\"tasks\":[";
				if(currentTasks!=null&&currentTasks.size()>0){
					String str2 = "{\"tasks\":[";
					for (int i = 0; i < currentTasks.size(); i++) {
						Task task = currentTasks.get(i);
						str2+="{\"id\":"+task.getId()+",\"type\":"+task.getType()+",\"totalNum\":"+task.getTotalNum()+",\"findNum\":"+task.getFindNum()+"},";
					}
					String newStr2 = str2.substring(0,str2.lastIndexOf(","));
					json2 = newStr2+"]}";
				}
				
				// Scores always go robot first (id 000), then the player with mFindNum.
				String json4 = "{\"scores\":[";
				for (int i = 0; i < 2; i++) {
					if(i==0){
						json4+="{\"id\":\"000\",\"score\":"+robotFindNum+"},";
					}else if(i==1){
						json4+="{\"id\":\""+GameApplication.getInstance().getGameUserId()+"\",\"score\":"+mFindNum+"},";
					}
				}
				String newStr3 = json4.substring(0,json4.lastIndexOf(","));
				final String json5 = newStr3+"]}";
				final String tasksStr = json2;
				// Both calls share one runnable, so the score update always reaches the script
				// before the new item.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("updataScoreCallBack("+json5+")");
						final String jsonStr = "{\"posId\":"+newGoods.getPosIndex()+",\"mId\":"+newGoods.getId()+",\"type\":\""+newGoods.getType()+"\"}";
						Cocos2dxJavascriptJavaBridge.evalString("touchScreenCallBack("+jsonStr+")");
					}
				});
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						JSONObject json7 = new JSONObject();
						try {
							json7.put("eventName", "CURRENT_TASK");
							// tasksStr is put as a string, so the script receives the task JSON as
							// text inside evnetInfo, not as a nested object.
							json7.put("evnetInfo", tasksStr);
						} catch (JSONException e) {
						}
						Cocos2dxJavascriptJavaBridge.evalString("findEvent("+json7.toString()+")");
					}
				});
			}
		}
	}
	
	/**
	 * reportType picks the outcome only in the guided type 1 round. startGame and reportType are
	 * also passed to the server request for other modes.
	 */
	public static void reportGameOver(final int startGame,final int reportType,final int surplusTime){
		new StringBuilder("===>>>-----reprotGameOver,type=").append(reportType).append(",startGame=").append(startGame);
		// Set first, so any robotClick that runs after this call does nothing.
		gameOver = true;
		// A guided type 1 round ends with a fixed pk result only when reportType is 0. Any other
		// reportType in that round only stops the AI and sends nothing.
		if(type!=5){
			if(needGuide){
				GameBaseCommunicateService.setFirstInstallLogin(false);
			}
			if(needGuide&&type==1){
				// The robot is stopped for every reportType in the guided round, including those
				// that send no result.
				ai1.active(false);
				if(reportType==0){
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							JSONObject json = new JSONObject();
							try {
								json.put("eventName", "GAME_OVER");
								json.put("evnetInfo", "{}");
							} catch (JSONException e) {
							}
							Cocos2dxJavascriptJavaBridge.evalString("findEvent("+json.toString()+")");
						}
					});
					String json = "{\"scores\":[";
					for (int i = 0; i < 2; i++) {
						if(i==0){
							json+="{\"id\":\"000\",\"score\":"+robotFindNum+"},";
						}else{
							json+="{\"id\":\""+GameApplication.getInstance().getGameUserId()+"\",\"score\":"+mFindNum+"},";
						}
					}
					String newStr = json.substring(0,json.lastIndexOf(","));
					final String json2 = newStr+"]}";
					// reward is parsed into a nested object, unlike evnetInfo. Every other field
					// is a fixed value that does not depend on the round.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							beFroze = false;
							useHintProp = false;
							JSONObject json = new JSONObject();
							try {
								json.put("reward", new JSONObject(json2));
								json.put("rewardNum", 65);
								json.put("userIndex", 3);
								json.put("lastRank", 1);
								json.put("currRank", 0);
								json.put("acquireCash", 10);
								json.put("surplusTime", 50);
								json.put("beiShu", 10);
								json.put("preMaxLevel", 20);
								json.put("maxLevel", 10);
								json.put("preStar", 0);
								json.put("star", 0);
								json.put("preMaxRank", 2);
								json.put("maxRank", 1);
							} catch (JSONException e) {
							}
							Cocos2dxJavascriptJavaBridge.evalString("pkResultCallBack("+json.toString()+")");
						}
					});
					return;
				}
			}else{
				// The flags are cleared on the UI thread before the server request is posted. Both
				// go through the same queue, so this order holds.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						beFroze = false;
						useHintProp = false;
					}
				});
				// The game server answers with the result (NetCommunicateUtil$1, gameover).
				activity.runOnUiThread(new GameCoreCommunicateService$19(startGame, reportType));
			}
		}else{
			// Single play ends locally: the GAME_OVER event goes out, then a result built from the
			// manager's found count.
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					JSONObject json = new JSONObject();
					try {
						json.put("eventName", "GAME_OVER");
						json.put("evnetInfo", "{}");
					} catch (JSONException e) {
					}
					Cocos2dxJavascriptJavaBridge.evalString("findEvent("+json.toString()+")");
				}
			});
			String json = "{\"scores\":[";
			// The only score entry is the player's, taken from the manager rather than from
			// mFindNum.
			json+="{\"id\":\""+GameApplication.getInstance().getGameUserId()+"\",\"score\":"+manager.getmFindGoodsNum()+"}";
			final String json2 = json+"]}";
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					JSONObject json = new JSONObject();
					try {
						json.put("sBestScore", 10);
						json.put("reward", new JSONObject(json2));
						json.put("rewardNum", 10);
						json.put("userRank", 0);
					} catch (JSONException e) {
					}
					Cocos2dxJavascriptJavaBridge.evalString("pkResultCallBack("+json.toString()+")");
				}
			});
		}
	}
	
	/**
	 * Shows the robot using a prop on the player. Nothing else is changed.
	 */
	public static void robotUseProp(int propId){
		robotUseSpecialProp(propId);
	}
	
	private static void robotUseSpecialProp(int propId){
		String json = "{\"useProp\":[";
		// The robot (id 000) is the user and the player is the target, the reverse of the guided
		// entry in useSpecialProp.
		json+="{\"useId\":\"000\",\"oppId\":\""+GameApplication.getInstance().getGameUserId()+"\",\"propId\":"+propId+"}";
		final String json2 = json+"]}";
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				JSONObject json = new JSONObject();
				try {
					json.put("eventName", "ROBOT_USEPROPS");
					json.put("evnetInfo", json2);
				} catch (JSONException e) {
				}
				Cocos2dxJavascriptJavaBridge.evalString("findEvent("+json.toString()+")");
			}
		});
	}
	
	/**
	 * In the guided type 1 round, every prop acts as a freeze on the robot, whatever oppUserId says.
	 * Otherwise oppUserId 0 plays the bomb, a negative id plays the freeze animation, and a
	 * positive id goes to the script as a prop used on that player.
	 */
	public static void useSpecialProp(final int propId,final int oppUserId){
		new StringBuilder("===>>>propId=").append(propId).append(",oppUserId=").append(oppUserId);
		if(needGuide&&type==1){
			String json = "{\"useProp\":[";
			json+="{\"useId\":\""+GameApplication.getInstance().getGameUserId()+"\",\"oppId\":\"000\",\"propId\":"+propId+"}";
			final String json2 = json+"]}";
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					JSONObject json = new JSONObject();
					try {
						json.put("eventName", "USE_PROPS");
						json.put("evnetInfo", json2);
					} catch (JSONException e) {
					}
					Cocos2dxJavascriptJavaBridge.evalString("findEvent("+json.toString()+")");
				}
			});
			// beFroze stays true for the 3 seconds the freeze lasts, and during that time
			// getResultType skips the guide prompts. hasBeFrozed is not cleared here.
			GameCoreCommunicateService.beFroze = true;
			hasBeFrozed = true;
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("startFreezeAIMatch()");
				}
			});
			// The release waits on the main looper and then runs on the GL thread, where it both
			// ends the animation and clears beFroze.
			queueOnGLLater(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("stopFreezeAIMatch()");
					beFroze = false;
				}
			}, 3000);
		}else{
			if(oppUserId==0){
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("useBombProp("+propId+")");
					}
				});
			}else if(oppUserId<0){
				//机器人
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("startFreezeAIMatch()");
					}
				});
				// This freeze only plays the animation. beFroze is not changed here.
				evalOnGLLater("stopFreezeAIMatch()", 3000);
			}else{
				//其他玩家
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("useSpecialPropCallBack({\"oppUserId\":"+oppUserId+",\"propId\":"+propId+"})");
					}
				});
			}
		}
	}
	
	/**
	 * Answers a match invite without contacting the server. fightType 0 reports success, 1 to 3
	 * show a prompt with a message key, and any other value sends nothing.
	 */
	public static void inviteVS(String userId,int fightType){
		if(fightType==0){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("inviteAutomatchRobotCallBack({\"isSuccess\":1})");
				}
			});
		}else if(fightType==1){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("promptMsgCallBack({\"MsgData\":{\"keyName\":\"\"}})");
				}
			});
		}else if(fightType==2){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("promptMsgCallBack({\"MsgData\":{\"keyName\":\"top/Have_no_data\"}})");
				}
			});
		}else if(fightType==3){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("promptMsgCallBack({\"MsgData\":{\"keyName\":\"Have_been_invited\"}})");
				}
			});
		}
	}
	
	/**
	 * Accepted invites of types 0, 1 and 3 play a fixed sequence: the answer, the robot message,
	 * then stop matching after 1 s and start the pk after another 1 s. The delays are scheduled,
	 * and every script call runs on the GL thread.
	 */
	public static void acceptInvite(final String userId,final int state,final int fightType){
		new StringBuilder("===>>>accept=").append(state).append(",userId=").append(userId).append(",type=").append(fightType);
		if(fightType==0){
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					// state 1 runs the whole accept sequence. state 0 only returns the refusal
					// with a shorter user info, and any other state sends nothing.
					if(state==1){
						String json = "{\"nickName\":\"在?\",\"rankValue\":"+10+",\"rankIndex\":"+1+",\"sex\":"+1+"}";
						Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"state\":"+state+ ",\"targetUserId\":"+ jsLiteral(userId)+",\"inviteType\":2,\"userInfo\":"+json+"})");
						Cocos2dxJavascriptJavaBridge.evalString("onRobotSocketMsgCallBack({\"state\":"+1+ ",\"targetUserId\":"+ jsLiteral(userId)+",\"inviteType\":2})");
						// Concatenating null gives the text null, so the script runs
						// stopRobotMatchCallBack(null). Both delays are measured from this moment.
						evalOnGLLater("stopRobotMatchCallBack("+null+")", 1000);
						evalOnGLLater("startpkCallBackCallBack("+null+")", 2000);
					}else if(state==0){
						String json = "{\"nickName\":\"在?\",\"sex\":"+1+"}";
						Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"state\":"+state+ ",\"targetUserId\":"+ jsLiteral(userId)+",\"inviteType\":2,\"userInfo\":"+json+"})");
					}
				}
			});
		}else if(fightType==1){
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					if(state==1){
						Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"inviteType\":"+1+",\"communalCoefficient\":"+10+",\"state\":"+state+"})");
						Cocos2dxJavascriptJavaBridge.evalString("onRobotSocketMsgCallBack({\"state\":"+1+ ",\"targetUserId\":"+ jsLiteral(userId)+",\"inviteType\":1})");
						evalOnGLLater("stopRobotMatchCallBack("+null+")", 1000);
						evalOnGLLater("startpkCallBackCallBack("+null+")", 2000);
					}
				}
			});
		}else if(fightType==2){
			// Type 2 sends only the answer, on the UI thread, with no robot message and no pk
			// start.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(state==1){
						Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"state\":"+state+ ",\"targetUserId\":"+ jsLiteral(userId)+",\"inviteType\":2})");
					}
				}
			});
		}else if(fightType==3){
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
				@Override
				public void run() {
					if(state==1){
						Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"inviteType\":"+3+"})");
						Cocos2dxJavascriptJavaBridge.evalString("onRobotSocketMsgCallBack({\"state\":"+1+ ",\"targetUserId\":"+ jsLiteral(userId)+",\"inviteType\":3})");
						evalOnGLLater("stopRobotMatchCallBack("+null+")", 1000);
						evalOnGLLater("startpkCallBackCallBack("+null+")", 2000);
					}
				}
			});
		}
	}
	
	/**
	 * Only script callbacks are sent. Type 0 carries no userId, types 1 to 3 name the robot id
	 * 000, and any other type sends nothing.
	 */
	public static void cancelInvite(int master,String userId,int fightType){
		new StringBuilder("===>>>master=").append(master).append("cancelInvite-----userId=").append(userId).append(",type=").append(fightType);
		if(fightType==0){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"inviteType\":"+2+"})");
				}
			});
		}else if(fightType==1){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"userId\":\"000\",\"inviteType\":"+1+"})");
				}
			});
		}else if(fightType==2){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"userId\":\"000\",\"inviteType\":"+2+"})");
				}
			});
		}else if(fightType==3){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString("sendSocketCallBack({\"userId\":\"000\",\"inviteType\":"+3+"})");
				}
			});
		}
	}
	
	/**
	 * The search itself runs in the posted runnable on the UI thread.
	 */
	public static void searchFriend(final String keyWord,final int keyWordType){
		activity.runOnUiThread(new GameCoreCommunicateService$38(keyWord, keyWordType));
	}
	
	public static void addFriend(String userId,int level){
		activity.runOnUiThread(new GameCoreCommunicateService$35(userId, level));
	}
	
	
	public static void deleteFriend(String userId){
		activity.runOnUiThread(new GameCoreCommunicateService$36(userId));
	}
	
	/**
	 * Always answers with the same profile. Only userId changes, and it is written with jsLiteral
	 * so numeric ids appear bare and others are quoted.
	 */
	public static void getPlayerDetailInfo(final String userId){
		/** 获取球员详情界面数据*/
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String json = "{\"playerItem\":{\"userName\":\"admin\",\"userId\":"+jsLiteral(userId)+",\"rankIndex\":"+1+",\"rankValue\":"+0+",\"friendweichat\":\"\",\"friendQQ\":\"\",\"friendPhone\":\"\",\"provinceName\":\"湖南省\",\"provinceId\":"+1+",\"cityName\":\"长沙市\",\"cityId\":"+2+",\"addressName\":\"雨花区\",\"addressId\":"+3+",\"sex\":"+0+",\"schoolName\":\"湘潭大学\",\"school\":\""+1+"\",\"interest\":\"足球\",\"hobby\":\"篮球\"}}";
				Cocos2dxJavascriptJavaBridge.evalString("searchFriendCallBack("+ json +")");
			}
		});
	}
	
	
	public static void getFriendsList(){
		activity.runOnUiThread(new GameCoreCommunicateService$37());
	}
	
	
	public static void getStoreInfo(final int propType){
		/** 获取商店的信息*/
		activity.runOnUiThread(new GameCoreCommunicateService$29(propType));
	}
	
	public static void reportSinglePassResult(final int mId,final int mState,final int beiShu,final int star,final int surplusTime,final int level){
		// The pass (level) goes out as the mission id, its stars as the rank, the time left as the time.
		activity.runOnUiThread(new GameCoreCommunicateService$32(mId, mState, beiShu, level, star, surplusTime));
	}
	
	public static void getSinglePassInfo(){
		/** 获取闯关信息*/
		activity.runOnUiThread(new GameCoreCommunicateService$31());
	}
	
	public static void reportSingleData(final int curMaxLevel,final int curStar,final int curTime,final int buyPropNumOnce,final int propId){
		/** 闯关点击购买分发*/
		activity.runOnUiThread(new GameCoreCommunicateService$33(curMaxLevel, curStar, curTime, buyPropNumOnce, propId));
	}
	
	/**
	 * Runs the bargain request through the passport's token check, with the callback taking the
	 * item id.
	 */
	public static void bargin(final int id){
		IPassPort.DEFAULT.invaildToken(new GameCoreCommunicateService$30(id));
	}
	
	public static void leaveMeets(final String meets,final int jobId,final int userId){
		// Only jobId and userId are passed to the request.
		activity.runOnUiThread(new GameCoreCommunicateService$61(jobId, userId));
	}
	
	public static void buildMeets(final String posId){
		activity.runOnUiThread(new GameCoreCommunicateService$62(posId));
	}
	
	public static void getMeetsInfo(){
		activity.runOnUiThread(new GameCoreCommunicateService$60());
	}
	
	public static void getSignInfo(){
		activity.runOnUiThread(new GameCoreCommunicateService$63());
	}
	
	public static void signin(final String dateId){
		/** 签到*/
		activity.runOnUiThread(new GameCoreCommunicateService$64(dateId));
	}
	
	public static void getMissionInfo(int fightMode) {
		/** 获取任务界面数据*/
		activity.runOnUiThread(new GameCoreCommunicateService$65(fightMode));
	}
	
	public static void receiveMissionPrize(final int taskId,final int fightMode){
		activity.runOnUiThread(new GameCoreCommunicateService$66(taskId, fightMode));
	}
	
	public static void getMatchInfo(){
		/** 获取赛事信息*/
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Nothing is sent unless statesCode is 1 and rankInfo is not null.
				IPassPort.DEFAULT.invaildToken(new LoginCallback() {
					@Override
					public void callback(int statesCode, String message,
							final RankInfo rankInfo, Map<String, String> parames,
							Throwable e) {
						if(statesCode==1){
							if(rankInfo!=null){
								try {
									// Apart from userIndex and the rank name, the values are
									// fixed. jlName is an unquoted key, which works because
									// evalString runs it as a script object literal.
									String json = "{\"lastRank\":"+ 0+
											",\"userIndex\":"+rankInfo.currRank+ ",\"award\":"+ 1+ ",\"meets\":"+ 2
											+ ",\"curRewardIndex\":"+ 3+ ",\"preRank\":"+ 1
											+ ",\"rewardIndex\":"+ "["+ 1+ ","+ 2+ ","+ 3
											+ ","+ 4+ ","+ 5+ "]"
											+ ",\"jlTop\":" + "{"
											+ "jlName:\"top/jl_cq\",\"playerName\":\"top/clown\"" + "}" 
											+ ",\"highRank\":[{"+"\"name\":\""+ RankType.values()[rankInfo.currRank]+ "\",\"doorIndex\":"+ rankInfo.currRank+ "}]}";
									Cocos2dxJavascriptJavaBridge.evalString("initMatchInfoCallBack("+ json +")");
								} catch (Exception e2) {
									new StringBuilder(String.valueOf(e2.getMessage())).append(",cause=").append(e2.getCause());
								}
							}
						}
					}
				});
			}
		});
	}
	
	public static void showMail() {
		// A missing or finishing activity triggers the app's reinit first. The second check
		// afterwards makes sure nothing is posted unless a live activity is stored. chat and
		// showJaveUI use the same check.
		if(activity==null||activity.isFinishing()){
			AppActivity.getInstance().reInitCommunicateService();
		}
		if(activity!=null&&!activity.isFinishing()){
			activity.runOnUiThread(new GameCoreCommunicateService$72());
		}
	}
	
	public static void chat(int corp) {
		if(activity==null||activity.isFinishing()){
			AppActivity.getInstance().reInitCommunicateService();
		}
		if(activity!=null&&!activity.isFinishing()){
			activity.runOnUiThread(new GameCoreCommunicateService$71());
		}
	}
	
	public static void showJaveUI(final int showType,final int rankOrLevel) {
		if(activity==null||activity.isFinishing()){
			AppActivity.getInstance().reInitCommunicateService();
		}
		if(activity!=null&&!activity.isFinishing()){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent intent;
					if(com.ixtanix.passport.BuildConfig.SCREEN_DERECTION==com.ixtanix.passport.BuildConfig.SCREEN_SHU){
						intent = new Intent(activity, PassportSHUActivity.class);
					}else{
						intent = new Intent(activity, PassportActivity.class);
					}
					// showType chooses the fragment the passport screen opens, and rankOrLevel
					// chooses its tab index.
					intent.putExtra(CHYYConst.KeyEntry.KEY_SHOW_FRAGMENT, showType);
					intent.putExtra(CHYYConst.KeyEntry.KEY_PLAYER_TABINDEX, rankOrLevel);
					activity.startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * Each time the chat screen is dismissed, the script is notified on the GL thread.
	 */
	private static void registerMailCloseListener(){
		IChatBase.DEFAULT.registChatDismissListener(
				new IChatBase.OnChatDismissListener() {
					@Override
					public void onDismiss() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("closePassportEventCallBack()");
							}
						});
						
					}
				});
	}
	
	public static void registReceiveMailListener() {
		// Needs activity to be set, which is why init calls this only after assigning it.
		activity.runOnUiThread(new GameCoreCommunicateService$73());
	}
	
	public static void startGame1v1(){
		/** 点击开始匹配*/
		activity.runOnUiThread(new GameCoreCommunicateService$57());
	}
	
	public static void restartGame1v1(){
		/** 分发点击重新匹配*/
		activity.runOnUiThread(new GameCoreCommunicateService$58());
	}
	
	public static void inviteFriends() {
		/** 点击邀请*/
		activity.runOnUiThread(new GameCoreCommunicateService$53());
	}
	
	/**
	 * Holds 0 after a non-single raiseHand, or the score of the latest tap sent to the server.
	 */
	public static int getCurrScore(){
		return currScore;
	}
	
	/**
	 * Turns a user id into a script literal. Text that is the plain decimal form of a long is
	 * emitted bare, so "123" becomes 123. Anything else, including ids with leading zeros such as
	 * 000 and numbers beyond the long range, is quoted and escaped by JSONObject.quote, so 12a
	 * becomes "12a". Null becomes the bare word null.
	 */
	private static String jsLiteral(String value){
		if(value==null){
			return "null";
		}
		try {
			// The round trip rejects forms that parse but print differently. "-5" stays bare,
			// while "+5" and "007" come back as "5" and "7", fail the match, and are quoted.
			if(String.valueOf(Long.parseLong(value)).equals(value)){
				return value;
			}
			return JSONObject.quote(value);
		} catch (NumberFormatException e) {
			return JSONObject.quote(value);
		}
	}
	
	/**
	 * A new Handler bound to the main looper is created on each call, so this works from any
	 * thread. After the delay, the task is queued on the GL thread.
	 */
	private static void queueOnGLLater(final Runnable task, long delayMs){
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(task);
			}
		}, delayMs);
	}
	
	/**
	 * Evaluates the script on the GL thread once delayMs has passed.
	 */
	private static void evalOnGLLater(final String script, long delayMs){
		queueOnGLLater(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(script);
			}
		}, delayMs);
	}
	
	public static void donate(final String userId,final String goods){
		try {
			// Parsed before posting, so goods text that is not a JSON object never reaches the
			// game server; the error is only printed.
			final JSONObject goodsJson = new JSONObject(goods);
			activity.runOnUiThread(new GameCoreCommunicateService$54(userId, goodsJson));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * type overwrites the round type before anything else runs, so later calls such as quickFind
	 * and robotClick see the mode of the latest tap.
	 */
	public static void getResultType(final int posIndex,final int score,int type){
		GameCoreCommunicateService.type = type;
		// Single mode and the guided type 1 game are judged here against the local manager. Every other mode
		// stores the score and position and sends the tap to the game server, which judges it.
		if(type==5||(needGuide&&type==1)){
			Goods goods = manager.getAllGoods().get(posIndex);
			new StringBuilder("===>>>getResultType,posIndex=").append(posIndex).append(",goodsId=").append(goods.getId()).append(",type=").append(goods.getType());
			// Result 0 leaves the item in place and echoes it back. Any other result counts a find
			// and replaces the item.
			int  type1 = manager.getResultType(posIndex, 0);
			final int finalType1 = type1;
			if(type1==0){
				final Goods finalGoods = goods;
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						String jsonStr = "{\"posId\":"+finalGoods.getPosIndex()+",\"mId\":"+finalGoods.getId()+",\"type\":\""+finalGoods.getType()+"\",\"result\":"+finalType1+",\"score\":"+score+"}";
						Cocos2dxJavascriptJavaBridge.evalString("touchScreenCallBack("+jsonStr+")");
					}
				});
			}else{
				mFindNum++;
				Goods newGoods = manager.changeGoods(posIndex);
				new StringBuilder("===>>>change goods,posIndex=").append(posIndex).append(",goodsId=").append(goods.getId()).append(",type=").append(goods.getType());
				final Goods finalGoods = newGoods;
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						String jsonStr = "{\"posId\":"+finalGoods.getPosIndex()+",\"mId\":"+finalGoods.getId()+",\"type\":\""+finalGoods.getType()+"\",\"result\":"+finalType1+",\"score\":"+score+"}";
						Cocos2dxJavascriptJavaBridge.evalString("touchScreenCallBack("+jsonStr+")");
				}
				});
				if(needGuide&&type==1){
					// From the third find onward, while the AI is not frozen: before any freeze,
					// every hit shows the unfreeze prompt. After one, the magic-icon prompt shows
					// on every second hit, for example at the 2nd and 4th hits after the freeze.
					if(!beFroze){
						if(mFindNum>=2){
							if(hasBeFrozed){
								//已结被解压过
								mFindItemNum++;
								if(mFindItemNum==2){
									//点破坏魔法弹窗
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Cocos2dxJavascriptJavaBridge.evalString("pauseForNewManCallBack(\"ShowMagicIcon\")");
										}
									});
									mFindItemNum = 0;
								}
							}else{
								//第一次触发 弹窗
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Cocos2dxJavascriptJavaBridge.evalString("pauseForNewManCallBack(\"UnfreezeGuidance\")");
									}
								});
							}
						}
					}
				}
			}
			// Single play waits until every task is done, then announces completion and creates
			// new ones. Other local rounds top the list up whenever it falls below 3.
			List<Task> tasks = manager.getCurrentTasks();
			int taskComplete = 0;
			if(type==5){
				if(tasks.size()<=0){
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("taskCompleteCallBack("+"{}"+")");
						}
					});
					tasks = manager.createTask();
					// This flag is sent as complete in currentTaskCallBack, so the script learns
					// that a task set was just finished.
					taskComplete = 1;
				}
			}else{
				if(tasks.size()<3){
					tasks = manager.createTask();
				}
			}
			if(tasks!=null&&tasks.size()>0){
				String str2 = "{\"tasks\":[";
				for (int i = 0; i < tasks.size(); i++) {
					Task task = tasks.get(i);
					str2+="{\"id\":"+task.getId()+",\"type\":"+task.getType()+",\"totalNum\":"+task.getTotalNum()+",\"findNum\":"+task.getFindNum()+"},";
				}
				String newStr2 = str2.substring(0,str2.lastIndexOf(","));
				final String taskStr = newStr2+"]}";
				final int finalTaskComplete = taskComplete;
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						String json3 = "{\"complete\":"+finalTaskComplete+",\"tasks\":"+taskStr+"}";
						Cocos2dxJavascriptJavaBridge.evalString("currentTaskCallBack("+json3+")");
					}
				});
			}
		}else{
			// These values are kept in static fields before the tap is sent; getCurrScore returns
			// this score.
			GameCoreCommunicateService.currScore = score;
			GameCoreCommunicateService.posIndex = posIndex;
			// The game server judges the tap (NetCommunicateUtil$1, updatescene).
			activity.runOnUiThread(new GameCoreCommunicateService$4(posIndex));
		}
	}
	
	public static void getNotice(){
		activity.runOnUiThread(new GameCoreCommunicateService$59());
	}
	
	public static void getAdviceInfo(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Resource loading is delegated to GameBaseCommunicateService on the UI thread.
				GameBaseCommunicateService.getResource();
			}
		});
	}
	
	public static void reconnect(){
		// The reconnect work runs in the posted runnable on the UI thread, like the other server
		// requests.
		activity.runOnUiThread(new GameCoreCommunicateService$69());
	}
	
	public static void getExitHintInfo(){
		activity.runOnUiThread(new GameCoreCommunicateService$68());
	}
	
	/**
	 * Created by init with empty text and a long duration.
	 */
	private static Toast mToast;
}
