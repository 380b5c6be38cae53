package unnamed;

class ReferenceHolder
    {
    int cp;
    final TextBoxTable owner;

    ReferenceHolder(TextBoxTable pTable)
        {
        owner = pTable;
        }
    }
