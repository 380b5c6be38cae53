package unnamed;

class ChannelState {
    int id;
    final ListTableReader owner;
    TextRunState2[] slots;
    int slotCount;
    
    ChannelState(ListTableReader owner) {
        this.owner = owner;
        slots = new TextRunState2[10];
    }
}
