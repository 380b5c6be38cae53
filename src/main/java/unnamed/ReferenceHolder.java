package unnamed;

class ReferenceHolder
    {
    int count;
    final TextBoxTable owner;

    ReferenceHolder(TextBoxTable pTable)
        {
        owner = pTable;
        }
    }
