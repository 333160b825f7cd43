/*
 * Holds the state of one round of the item-finding game in a singleton: the board map from
 * position to item, the list of find tasks, the round timer and the per-player counts. The
 * expected order is init to read the position file, buildGoods to fill every position, createTask
 * to add goals, startGame(true) to run the countdown, then getResultType for each click, which
 * advances the tasks and can end the round. The timer thread and the click handling share the
 * static gameOver flag and synchronize on this instance.
 */
package com.ixtanix.findys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 游戏相关操作类
 * 
 */
public class PlayManager {

	/** PlayManager单例实例 */
	private static PlayManager manager;

	/** 对局模式 */
	private PlayModel playModel;
	/** 回合剩余时间（单位：秒） */
	int gameTime;
	/** 时间流逝标记（记录总的流逝时间，便于计算是否到达一秒） */
	float time;

	/** 时间定时器 */
	private Timer timer;
	/** 定时器任务，为定时器执行的具体任务，及时间消耗 */
	private TimerTask task;
	/** 游戏时间变化监听器 */
	TimeChangeListener timeChangeListener;
	/** 游戏结束监听器 */
	GameOverCallback gameOverCallback;

	/** key：物品位置信息，value：物品 */
	private HashMap<Integer, Goods> goodsMap = new HashMap<Integer, Goods>();
	/** 任务列表 */
	private List<Task> tasks = new ArrayList<Task>();

	/** 游戏是否结束 */
	static boolean gameOver = false;

	/** 目标（某一特定）物品总数 */
	private int totalTargetGoodsNum;
	/** 已经找到的物品总数 */
	private int totalFindGoodsNum;

	/** 记录我方找到的物品数 */
	private int mFindGoodsNum;
	/** 记录第一个队友找到的物品数 */
	private int mFirstTeammateFindGoodsNum;
	/** 记录第二个队友找到的物品数 */
	private int mSecondTeammateFindGoodsNum;

	/**
	 * 私有构造器
	 * 
	 */
	private PlayManager() {
	}

	/**
	 * 单例模式
	 * 
	 */
	public static PlayManager getInstance() {
		// The instance is created on the first call, without locking.
		if (manager == null) {
			manager = new PlayManager();
		}
		return manager;
	}

	/**
	 * 判断点击的图片是否正确
	 * 
	 */
	private boolean isRight(int position) {
		// A position counts as right when its item is special, or when any of its comma-separated
		// types equals the type of a current task. Unlike getResultType, this changes no counts.
		boolean matches = false;
		// The position must exist in goodsMap, or g is null.
		Goods g = goodsMap.get(position);
		// 特征物品直接视为命中
		if (g.getSpecial() == 1) {
			matches = true;
		} else if (tasks != null && tasks.size() > 0) {
			for (int i = 0; i < tasks.size(); i++) {
				String[] types = g.getType().split(",");
				for (int j = 0; j < types.length; j++) {
					if (types[j].equals(tasks.get(i).getType())) {
						matches = true;
						break;
					}
				}
				if (matches) {
					break;
				}
			}
		}
		return matches;
	}

	/**
	 * 构建（随机）物品
	 * 
	 */
	public HashMap<Integer, Goods> buildGoods() {
		// Every position id read from the position file gets a fresh random item. Existing keys
		// are overwritten, so a second call replaces the board instead of growing it.
		Set<Integer> positionSet = PositionUtil.getPositionInfo().keySet();
		for (Integer key : positionSet) {
			Goods g = GoodsUtil.createGoods(key);
			goodsMap.put(key, g);
		}
		System.out.println("===>>>goodsMap.size=" + goodsMap.size());
		return goodsMap;
	}

	/**
	 * 变换（随机）物品
	 * 
	 */
	public synchronized Goods changeGoods(int posIndex) {
		// Replaces the item at posIndex with a new random one.
		Goods g = GoodsUtil.createGoods(posIndex);
		goodsMap.put(posIndex, g);
		return g;
	}

	/**
	 * 清除所有数据
	 * 
	 */
	public void clear() {
		// Resets the board, the tasks and the counts. totalTargetGoodsNum, gameTime and any
		// running timer are left as they are.
		goodsMap.clear();
		tasks.clear();
		gameOver = false;
		time = 0;
		totalFindGoodsNum = 0;
		mFindGoodsNum = 0;
		mFirstTeammateFindGoodsNum = 0;
		mSecondTeammateFindGoodsNum = 0;
	}

	/**
	 * 创建AI对象
	 * 
	 */
	public AI createAI(AILevel level) {
		return new AI(level);
	}

	/**
	 * 随机生成一项新（非重复）任务
	 * 
	 */
	public synchronized List<Task> createTask() {
		// The new task's id is taskId + 1, so ids run 1..n in list order; updateTask renumbers
		// them after a task finishes.
		int taskId = tasks.size();
		Task t = new Task();
		int totalNum = 0;
		Random r = new Random();
		String type = "";
		boolean canBeCreate = false;
		do {
			// Draws a random position from 1 to the number of positions, which assumes the
			// position ids are exactly 1..n. Special items are skipped, and the draw repeats until
			// it finds a type that no task uses yet.
			Goods g = goodsMap.get(r.nextInt(PositionUtil.getPositionSize()) + 1);
			if (g.getSpecial() != 1) {
				type = g.getType();
				String[] types = type.split(",");
				// For an item typed "fruit,plant" where a task already uses fruit, the loop moves
				// on and picks plant.
				for (int i = 0; i < types.length; i++) {
					type = types[i];
					canBeCreate = true;
					if (tasks != null && tasks.size() > 0) {
						for (int j = 0; j < tasks.size(); j++) {
							if (tasks.get(j).getType().equals(type)) {
								canBeCreate = false;
								break;
							}
						}
					}
					if (canBeCreate) {
						break;
					}
				}
			}
		} while (!canBeCreate);
		System.out.println("===>>>type=" + type);
		
		// Counts every matching type on the board, so totalNum is at least 1, because the sampled
		// item has the type.
		for (Iterator<Map.Entry<Integer, Goods>> it = goodsMap.entrySet().iterator(); it.hasNext();) {
			String[] types = it.next().getValue().getType().split(",");
			for (int i = 0; i < types.length; i++) {
				if (types[i].equals(type)) {
					totalNum++;
				}
			}
		}
		System.out.println("===>>>totalNum=" + totalNum);
		if (totalNum > 4) {
			totalNum = 4;
		}
		t.setFindNum(0);
		// The target is drawn from 1 to min(totalNum, 4). With 7 matching items the cap gives 4,
		// and nextInt(4)+1 yields 1 to 4; with 2 matching items it yields 1 or 2.
		t.setTotalNum(r.nextInt(totalNum) + 1);
		t.setType(type);
		t.setId(taskId + 1);
		tasks.add(t);
		return tasks;
	}

	/**
	 * 根据某一特定图片位置生成新（非重复）任务
	 * 
	 * @param posIndex 某一特定图片位置
	 */
	public synchronized boolean createTaskByPosIndex(int posIndex) {
		// Makes a one-item task from the first type of the item at posIndex that no task uses yet.
		// It returns false and adds nothing when the item is special or all its types are already
		// taken.
		int taskId = tasks.size();
		String type = "";
		boolean created = false;
		Goods g = goodsMap.get(posIndex);
		if (g.getSpecial() != 1) {
			type = g.getType();
			String[] types = type.split(",");
			for (int i = 0; i < types.length; i++) {
				type = types[i];
				boolean canBeCreate = true;
				if (tasks != null && tasks.size() > 0) {
					for (int j = 0; j < tasks.size(); j++) {
						if (tasks.get(j).getType().equals(type)) {
							canBeCreate = false;
							break;
						}
					}
				}
				if (canBeCreate) {
					created = true;
					break;
				}
			}
		}
		if (created) {
			Task t = new Task();
			t.setFindNum(0);
			t.setTotalNum(1);
			t.setType(type);
			t.setId(taskId + 1);
			tasks.add(t);
		}
		return created;
	}

	/**
	 * 获取ai操作的位置id
	 * 
	 */
	public int getAIOperatePosIndex(AILevel level) {
		int position = -1;
		// rate is uniform in 0..99. With accuracy 0.7, values below 70 (about 70 percent of calls)
		// pick a right position and the rest pick a wrong one. Each branch keeps redrawing until
		// it finds a position of the wanted kind, so the board needs at least one right and one
		// wrong position.
		int rate = new Random().nextInt(100);
		if (rate < level.getAccuracy() * 100) {
			do {
				position = new Random().nextInt(PositionUtil.getPositionSize()) + 1;
			} while (!isRight(position));
		} else {
			do {
				position = new Random().nextInt(PositionUtil.getPositionSize()) + 1;
			} while (isRight(position));
		}
		return position;
	}

	/**
	 * 获取所有物品（的位置信息和物品信息）
	 * 
	 */
	public synchronized HashMap<Integer, Goods> getAllGoods() {
		// Returns the live map itself, so callers see later changes.
		return goodsMap;
	}

	/**
	 * 获取当前任务列表
	 * 
	 */
	public synchronized List<Task> getCurrentTasks() {
		return tasks;
	}

	/**
	 * 获取游戏时间
	 * 
	 */
	public int getGameTime() {
		return gameTime;
	}

	public PlayModel getPlayModel() {
		return playModel;
	}

	/**
	 * 判断点击的物品result 0：点错；1：点对；2：点到特征物品
	 * 
	 * @param posIndex 位置排序id
	 * @param mWho 队列，0：我方，1：第一个队友，2：第二个队友
	 */
	public synchronized int getResultType(int posIndex, int mWho) {
		// Runs under this instance's lock, like the timer's game-over check, so a last find and
		// the timeout cannot both fire the callback.
		int result = 0;
		if (!gameOver) { // 判断游戏是否已经结束
			Goods g = goodsMap.get(posIndex);
			// 特征物品直接返回2
			if (g.getSpecial() == 1) {
				// A special item returns 2 without adding to any count.
				result = 2;
			} else if (tasks != null && tasks.size() > 0) {
				// Only the first matching task is credited. The labelled break leaves both loops
				// right after updateTask has reordered the list, so no stale index is read.
				loop1: for (int i = 0; i < tasks.size(); i++) {
					String[] types = g.getType().split(",");
					for (int j = 0; j < types.length; j++) {
						if (types[j].equals(tasks.get(i).getType())) {
							totalFindGoodsNum++;
							System.out.println("===>>>totalFindGoodsNum=" + totalFindGoodsNum);
							if (mWho == 0) {
								mFindGoodsNum++;
							} else if (mWho == 1) {
								mFirstTeammateFindGoodsNum++;
							} else if (mWho == 2) {
								mSecondTeammateFindGoodsNum++;
							}
							System.out.println("===>>>mFindGoodsNum=" + mFindGoodsNum);
							System.out.println("===>>>mFirstTeammateFindGoodsNum=" + mFirstTeammateFindGoodsNum);
							System.out.println("===>>>mSecondTeammateFindGoodsNum=" + mSecondTeammateFindGoodsNum);
							tasks.get(i).setFindNum(tasks.get(i).getFindNum() + 1);
							updateTask(tasks.get(i));
							// 判断游戏是否结束
							if (totalTargetGoodsNum == totalFindGoodsNum) {
								PlayManager.gameOver = true;
								gameOverCallback.callback();
								startGame(false);
							}
							result = 1;
							break loop1;
						}
					}
				}
			}
		}
		return result;
	}

	public int getTotalFindGoodsNum() {
		return totalFindGoodsNum;
	}

	public int getTotalTargetGoodsNum() {
		return totalTargetGoodsNum;
	}

	/**
	 * 获取我方的分数
	 * 
	 */
	public int getmFindGoodsNum() {
		return mFindGoodsNum;
	}

	/**
	 * 获取第一个队友的分数
	 * 
	 */
	public int getmFirstTeammateFindGoodsNum() {
		return mFirstTeammateFindGoodsNum;
	}

	/**
	 * 获取第二个队友的分数
	 * 
	 */
	public int getmSecondTeammateFindGoodsNum() {
		return mSecondTeammateFindGoodsNum;
	}

	/**
	 * 游戏提示
	 * 
	 */
	public int hint() {
		// Scans the items in HashMap order and returns the position of the first item whose types
		// match any task. It returns -1 when nothing matches or there are no tasks.
		int position = -1;
		boolean canBeFind = false;
		for (Iterator<Map.Entry<Integer, Goods>> it = goodsMap.entrySet().iterator(); it.hasNext();) {
			Goods g = it.next().getValue();
			if (tasks != null && tasks.size() > 0) {
				loop: for (int i = 0; i < tasks.size(); i++) {
					String[] types = g.getType().split(",");
					for (int j = 0; j < types.length; j++) {
						if (types[j].equals(tasks.get(i).getType())) {
							canBeFind = true;
							position = g.getPosIndex();
							break loop;
						}
					}
				}
				if (canBeFind) {
					break;
				}
			} else {
				System.out.println("===>>>task is empty...");
				break;
			}
		}
		return position;
	}

	/**
	 * 初始化
	 * 
	 * @param maxGoodsId 定制商品最大id
	 */
	public void init(String filePath, int maxGoodsId) {
		// The path must be set before readPositionInfo reads it. The JSON is parsed only later, on
		// the first getPositionInfo call from buildGoods.
		PositionUtil.setPositionFilePath(filePath);
		GoodsUtil.setMaxGoodsId(maxGoodsId);
		PositionUtil.readPositionInfo();
	}

	/**
	 * 移除当前任务
	 * 
	 */
	public synchronized List<Task> removeTask(Task task) {
		tasks.remove(task);
		return tasks;
	}

	/**
	 * 设置游戏结束回调
	 * 
	 */
	public void setGameOverCallback(GameOverCallback gameOverCallback) {
		this.gameOverCallback = gameOverCallback;
	}

	/**
	 * 设置游戏回合时间
	 * 
	 */
	public void setGameTime(int gameTime) {
		this.gameTime = gameTime;
	}

	public void setPlayModel(PlayModel playModel) {
		this.playModel = playModel;
	}

	/**
	 * 设置游戏时间变化监听器
	 * 
	 */
	public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
		this.timeChangeListener = timeChangeListener;
	}

	public void setTotalFindGoodsNum(int totalFindGoodsNum) {
		this.totalFindGoodsNum = totalFindGoodsNum;
	}

	public void setTotalTargetGoodsNum(int totalTargetGoodsNum) {
		this.totalTargetGoodsNum = totalTargetGoodsNum;
	}

	public void setmFindGoodsNum(int mFindGoodsNum) {
		this.mFindGoodsNum = mFindGoodsNum;
	}

	public void setmFirstTeammateFindGoodsNum(int mFirstTeammateFindGoodsNum) {
		this.mFirstTeammateFindGoodsNum = mFirstTeammateFindGoodsNum;
	}

	public void setmSecondTeammateFindGoodsNum(int mSecondTeammateFindGoodsNum) {
		this.mSecondTeammateFindGoodsNum = mSecondTeammateFindGoodsNum;
	}

	/**
	 * 开始游戏，操作定时器
	 * 
	 */
	public void startGame(boolean start) {
		if (start) {
			timer = new Timer();
			task = new TimerTask() {

				@Override
				public void run() {
					// Each 100 ms tick adds 0.1 to time. Once time reaches 1, one second is taken
					// off gameTime and reported to timeChangeListener, which must be set before
					// starting.
					time += 0.1f;
					if (time >= 1) {
						gameTime--;
						timeChangeListener.timeChange(gameTime);
						// At zero the round ends unless a find has already ended it.
						// startGame(false) then cancels this timer from its own thread.
						if (gameTime == 0) {
							synchronized (PlayManager.this) {
								if (!PlayManager.gameOver) {
									PlayManager.gameOver = true;
									gameOverCallback.callback();
								}
							}
							startGame(false);
						}
						time = 0;
					}
				}
			};
			timer.schedule(task, 0, 100);
		} else {
			if (task != null) {
				task.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
		}

	}

	/**
	 * 更新当前任务列表中的某个任务，如果任务已经完成，那么会清除该任务，反之则更新当前任务
	 * 
	 */
	public synchronized List<Task> updateTask(Task task) {
		// The task is removed first. An unfinished task is added back at the end of the list; a
		// finished one stays out, and every later id drops by one, so removing task 2 of ids 1,2,3
		// leaves ids 1,2.
		tasks.remove(task);
		if (task.getFindNum() == task.getTotalNum()) {
			System.out.println("===>>>The task be finished...");
			int taskId = task.getId();
			for (int i = 0; i < tasks.size(); i++) {
				Task t = tasks.get(i);
				if (t.getId() > taskId) {
					t.setId(t.getId() - 1);
				}
			}
		} else {
			tasks.add(task);
		}
		return tasks;
	}

}
