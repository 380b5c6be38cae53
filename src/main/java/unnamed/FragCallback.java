/*
 * When run, hands the held MainFrag a message built by obtainMessage(1, 0).
 */
package unnamed;

import com.syveza.printApp.MainFrag;

public final class FragCallback implements Callback3 {
  final MainFrag mainFrag;
  
  public FragCallback (MainFrag frag){
    this.mainFrag = frag;
  }
   
  @Override
  public void run() {
    mainFrag.deliver(mainFrag.obtainMessage(1,0));
  }
}
