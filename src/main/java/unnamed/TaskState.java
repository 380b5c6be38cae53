/*
 * Four task lifecycle states; copyValues returns a copy of values() that callers may change.
 */
package unnamed;

enum TaskState
{
    NOT_STARTED,
    RUNNING,
    CANCELING,
    COMPLETE;
    public static TaskState[] copyValues(){
		return TaskState.values().clone();
	}
    
}
