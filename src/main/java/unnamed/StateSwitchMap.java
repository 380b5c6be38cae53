/*
 * Static lookup table filled once at class load: each listed TestPageState ordinal gets a case
 * number from 1 to 8 in the order written here, and unlisted ordinals stay 0.
 */
package unnamed;

// Maps TestPageState ordinals to the case labels of switch statements over that enum.
class StateSwitchMap
{
	/**
	 * Sized from copyValues(), so it has one slot per constant present at run time.
	 */
	static final int[] $SwitchMap$unnamed$TestPageState = new int[MessageState.values().length];

	static
	{
		// Each assignment has its own catch, so a constant missing at run time (NoSuchFieldError)
		// leaves only its slot at 0 instead of aborting class initialization.
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_CONFIRM_TEST_PAGE.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_CONFIRM_TEST_PAGE_LAST_PDL.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_PRINT_TEST_PAGE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_START.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_CONFIRMED.ordinal()] = 5;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_NOT_CONFIRMED.ordinal()] = 6;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_UNSUPPORTED.ordinal()] = 7;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$unnamed$TestPageState[MessageState.STATE_ERROR.ordinal()] = 8;
		}
		catch (NoSuchFieldError e) { }
	}
}
