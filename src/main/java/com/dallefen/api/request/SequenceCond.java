/*
 * Integer ids for wall, sequence and resource, plus a command from SeqCmdType, whose getType gives
 * a numeric code from 0 to 3. preSeqId is boxed and may be null.
 */
package com.dallefen.api.request;

public class SequenceCond {

    public int wallID;

    public int seqID;

    public int resType;

    public int resID;

    public SeqCmdType seqCmd;

    public Integer preSeqId;

   public enum SeqCmdType{
       /**
        * 停止
        */
       STOP(0),
       /**
        * 启动
        */
       START(1),
       /**
        * 暂停
        */
       PAUSE(2),
       /**
        * 继续
        */
       CONTINUE(3);

       private int type;

       SeqCmdType(int type) {
           this.type = type;
       }

       public int getType() {
           return type;
       }
   }
}
