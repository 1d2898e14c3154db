package exo_datasource;
public class DelayedAction implements Runnable { public DelayedAction(int k, Object t){} public void run(){} }
