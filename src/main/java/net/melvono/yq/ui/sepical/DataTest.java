/*
 * Builds a fake JSON reply for the special-topic list as one string. getResult puts a run of
 * generated entries between head and end. Each entry holds a numbered title and two sample reports
 * whose names count on from that number.
 */
package net.melvono.yq.ui.sepical;

public class DataTest {

   /**
    * Opens the reply object with its code and message fields and starts the data array; end closes
    * both.
    */
   static String head = "{\n" +
            "\"code\":\"200\",\n" +
            "\"message\":\"操作成功\",\n" +
            "    \"data\": [\n";
   static String end ="    ]\n" +
            "}";


   public static String getResult(int page){
       StringBuffer stringBuffer = new StringBuffer();
       stringBuffer.append(head);
       // Runs from (page-1)*100+1 up to page*100-1, so each page gives 99 entries: page 1 yields
       // titles 1 to 99 and page 2 yields 101 to 199.
       for (int i =(page-1)*100+1;i<page*100;i++){
           // The trailing comma is left off only when i reaches page*100-1, the last index, so the
           // array stays valid JSON.
           stringBuffer.append(       "        {\n" +
                   "            \"specialId\": \"专题id\",\n" +
                   "            \"specialTitle\": \"民事"+(i)+"\",\n" +
                   "            \"createtime\": \"创建时间\",\n" +
                   "            \"specialReports\": [\n" +
                   "                {\n" +
                   "                    \"reportId\": \"报告id\",\n" +
                   "                    \"reportName\": \"报告"+(i+1)+"\",\n" +
                   "                    \"reportImgUrl\": \"http://n.sinaimg.cn/translate/267/w640h427/20191018/3d78-ifzxhxm9439213.jpg\",\n" +
                   "                    \"reportWordUrl\": \"http://n.sinaimg.cn/translate/267/w640h427/20191018/3d78-ifzxhxm9439213.jpg\",\n" +
                   "                    \"createtime\": \"2019-3-21\",\n" +
                   "                    \"updatetime\": \"2020-4-21\"\n" +
                   "                },\n" +
                   "                {\n" +
                   "                    \"reportId\": \"报告id\",\n" +
                   "                     \"reportName\": \"报告"+(i+2)+"\",\n" +
                   "                    \"reportImgUrl\": \"http://n.sinaimg.cn/translate/267/w640h427/20191018/3d78-ifzxhxm9439213.jpg\",\n" +
                   "                    \"reportWordUrl\": \"http://n.sinaimg.cn/translate/267/w640h427/20191018/3d78-ifzxhxm9439213.jpg\",\n" +
                   "                    \"createtime\": \"2019-3-21\",\n" +
                   "                    \"updatetime\": \"2020-4-21\"\n" +
                   "                }\n" +
                   "            ]\n" +
                   "        }" + (i < page*100-1 ? "," : "") + "\n");
       }
       stringBuffer.append(end);
       return stringBuffer.toString();
   }
}
