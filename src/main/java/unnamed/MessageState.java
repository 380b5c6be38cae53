package unnamed;

public enum MessageState
{
    STATE_START,
    STATE_PRINT_TEST_PAGE,
    STATE_CONFIRM_TEST_PAGE,
    STATE_CONFIRM_TEST_PAGE_LAST_PDL,
    STATE_UNSUPPORTED,
    STATE_CONFIRMED,
    STATE_NOT_CONFIRMED,
    STATE_ERROR;

    public static MessageState[] values8()
    {
        return values().clone();
    }

    public static MessageState fromName(String name)
    {
        return Enum.valueOf(MessageState.class, name);
    }
}
