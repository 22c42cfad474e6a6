/*
 * Turns JSON response strings into listener calls. Each static method parses the text with
 * fastjson, reads the integer code field, and on a failing code calls the listener's failure
 * method and returns without building anything. On success it walks the response arrays, copies
 * named fields into entry objects, and hands the finished list or values to the listener in one
 * call. A null listener is accepted, and the result is then dropped. The class keeps no state, so
 * the methods may be called in any order.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass.parser;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velrorel.dsclassroom.entry.CumlumsTkBean;
import com.velrorel.dsclassroom.entry.DaTiBean;
import com.velrorel.dsclassroom.entry.KTTypeEntry;
import com.velrorel.dsclassroom.entry.Level0Item;

import java.util.ArrayList;

/**
 * 描述:题库解析
 */
public class KzTiKuParser {

    /**
     * 解析题库权限
     */
    public static final void checkPowerTiKu(String data, IPowerListener listener) {
        JSONObject jsonObject = JSONObject.parseObject(data);
        // getIntValue yields 0 when code is absent, so a response without a code field takes the
        // same path as a code of 0.
        int code = jsonObject.getIntValue("code");

        if (code == 1) {  // 没有权限
            if (listener != null) {
                listener.onNoPower();
            }
        } else if (code == 0) {
            // On code 0, the SPECIALTYS string becomes the onHasPower argument. If it is missing,
            // that is reported as an error, not as a lack of power.
            String specialtys = jsonObject.getString("SPECIALTYS");
            if (specialtys != null) {
                if (listener != null) {
                    listener.onHasPower(specialtys);
                }

            } else {
                if (listener != null) {
                    listener.onPowerError();
                }
            }
        } else {
            // Any code other than 0 or 1, for example 2 or -1, ends up here as an error.
            if (listener != null) {
                listener.onPowerError();
            }
        }

    }

    // 解析科目列表
    public static final void parserTiku(String data, ITiKuCumlumsListener listener) {
        // Builds one Level0Item per major in data, each holding one KTTypeEntry per course from
        // that major's own nested data array.
        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
        JSONObject jsonObject = JSONObject.parseObject(data);
        int code = jsonObject.getIntValue("code");

        if (code != 0) {//解析失败
            if (listener != null)
                listener.onGetCumlumsListFailed();
            return;
        }
        // This method has no empty check on data, so an empty array reaches
        // onGetCumlumsListSuccess as an empty list.
        JSONArray jsonArray = jsonObject.getJSONArray("data");

        for (int zhuanyeIndex = 0; zhuanyeIndex < jsonArray.size(); ++zhuanyeIndex) {
            JSONObject zhuanyeJson = jsonArray.getJSONObject(zhuanyeIndex);
            Level0Item item = new Level0Item();
            String major_name = zhuanyeJson.getString("MAJOR_NAME");
            // A missing MAJOR_NAME leaves the group name unset, so it is never overwritten with
            // null.
            if (major_name != null) {
                item.setmCumlumsName(major_name);
            }

            JSONArray kemuArray = zhuanyeJson.getJSONArray("data");
            for (int kemuIndex = 0; kemuIndex < kemuArray.size(); ++kemuIndex) {
                JSONObject kemuJson = kemuArray.getJSONObject(kemuIndex);
                KTTypeEntry kttypeEntry = new KTTypeEntry();

                String CURRICULUM_NAME = kemuJson.getString("CURRICULUM_NAME");
                String CURR_ID = kemuJson.getString("CURR_ID");
                String MAJOR_TYPE = kemuJson.getString("MAJOR_TYPE");
                // Each of the three course fields is copied only when present. Absent ones keep
                // whatever KTTypeEntry holds by default.
                if (CURRICULUM_NAME != null) {
                    kttypeEntry.setMculumsName(CURRICULUM_NAME);
                }
                if (CURR_ID != null) {
                    kttypeEntry.setmCurr_ID(CURR_ID);
                }
                if (MAJOR_TYPE != null) {
                    kttypeEntry.setmMajor_TYPE(MAJOR_TYPE);
                }

                // Courses are attached to their major's group, and the group joins the result only
                // after all its courses are added.
                item.addSubItem(kttypeEntry);
            }

            arrayList.add(item);
        }

        // The whole tree is delivered in a single callback after every major is parsed.
        if (listener != null)
            listener.onGetCumlumsListSuccess(arrayList);

    }

    // 解析课程题库列表
    public static void parserCumlumsTKList(String data, ICumlumsTkListListener listener) {
        // Builds one CumlumsTkBean per entry in data, in response order, with TITLE_CHILDREN_ID
        // stored as the bean's zhangjieId.
        ArrayList<CumlumsTkBean> datas = new ArrayList<>();
        JSONObject jsonObject = JSONObject.parseObject(data);
        int code = jsonObject.getIntValue("code");
        if (code != 0) {//解析失败
            if (listener != null)
                listener.onChapterListFailed();
            return;
        }

        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int zhangIndex = 0; zhangIndex < jsonArray.size(); ++zhangIndex) {
            CumlumsTkBean tkBean = new CumlumsTkBean();
            JSONObject jsonObjectIndex = jsonArray.getJSONObject(zhangIndex);
            String TITLE_NAME = jsonObjectIndex.getString("TITLE_NAME");
            String QUESTION_COUNT = jsonObjectIndex.getString("QUESTION_COUNT");
            String TITLE_CHILDREN_ID = jsonObjectIndex.getString("TITLE_CHILDREN_ID");

            // Null fields are skipped rather than copied. An empty data array still reaches
            // onChapterListSuccess as an empty list.
            if (TITLE_NAME != null) {
                tkBean.setName(TITLE_NAME);
            }
            if (QUESTION_COUNT != null) {
                tkBean.setCount(QUESTION_COUNT);
            }
            if (TITLE_CHILDREN_ID != null) {
                tkBean.setZhangjieId(TITLE_CHILDREN_ID);
            }
            datas.add(tkBean);
        }

        if (listener != null)
            listener.onChapterListSuccess(datas);
    }

    // 解析错题
    public static void parserCuoTi(String data, IDaTiParserListListener listener) {
        // Builds the review list of wrong questions. Unlike parserTiKuDaAn, it reads from data and
        // also records the answer the user gave.
        ArrayList<DaTiBean> arrayList = new ArrayList<>();
        JSONObject jsonObject = JSONObject.parseObject(data);

        // The whole raw response is logged at error level before the code is checked, so failed
        // responses are logged too.
        Log.e("zjy", data);

        int code = jsonObject.getIntValue("code");

        if (code != 0) {//解析失败
            if (listener != null)
                listener.onDatiParserFailed();
            return;
        }

        JSONArray jsonArray = jsonObject.getJSONArray("data");

        // A missing or empty data array counts as failure, so onDatiParserSuccess never receives
        // an empty list from this method.
        if (jsonArray == null || jsonArray.size() == 0) {
            if (listener != null) {
                listener.onDatiParserFailed();
            }
            return;
        }

        for (int timuIndex = 0; timuIndex < jsonArray.size(); ++timuIndex) {
            DaTiBean bean = new DaTiBean();
            JSONObject jsonObjectTimu = jsonArray.getJSONObject(timuIndex);
            String TEST_OPTION_A = jsonObjectTimu.getString("TEST_OPTION_A");
            String TEST_OPTION_B = jsonObjectTimu.getString("TEST_OPTION_B");
            String TEST_OPTION_C = jsonObjectTimu.getString("TEST_OPTION_C");
            String TEST_OPTION_D = jsonObjectTimu.getString("TEST_OPTION_D");
            String TEST_OPTION_E = jsonObjectTimu.getString("TEST_OPTION_E");
            String TEST_QUESTION_DAAN = jsonObjectTimu.getString("TEST_QUESTION_DAAN");
            String wrongAnswer = jsonObjectTimu.getString("WRONG_ANSWER");
            String TEST_QUESTION_NAME = jsonObjectTimu.getString("TEST_QUESTION_NAME");
            String TEST_QUESTION_REMARKS = jsonObjectTimu.getString("TEST_QUESTION_REMARKS");
            int TEST_QUESTION_TYPE = jsonObjectTimu.getInteger("TEST_QUESTION_TYPE");

            // The answer is split into one-character entries, so "ACD" gives ["A","C","D"]. As in
            // parserTiKuDaAn, a short answer (type 3) is kept whole as one entry.
            ArrayList<String> dAnList = new ArrayList<>();
            if (TEST_QUESTION_TYPE == 3) {
                dAnList.add(TEST_QUESTION_DAAN);
            } else {
                for (int i = 0; i < TEST_QUESTION_DAAN.length(); i++) {
                    dAnList.add(String.valueOf(TEST_QUESTION_DAAN.charAt(i)));
                }
            }
            bean.daAns = dAnList;
            bean.daTiType = TEST_QUESTION_TYPE;

            // Types other than 1, 2 or 3 leave datiTypeStr unset, while daTiType still holds the
            // raw number.
            if (TEST_QUESTION_TYPE == 1) {
                bean.datiTypeStr = "单选题";
            } else if (TEST_QUESTION_TYPE == 2) {
                bean.datiTypeStr = "多选题";
            } else if (TEST_QUESTION_TYPE == 3) {
                bean.datiTypeStr = "简答题";
            }
            bean.jiexi = TEST_QUESTION_REMARKS;
            bean.opA = TEST_OPTION_A;
            bean.opB = TEST_OPTION_B;
            bean.opC = TEST_OPTION_C;
            bean.opD = TEST_OPTION_D;
            bean.opE = TEST_OPTION_E;
            // Only the literal opening <p> tags are removed from the question text; closing tags
            // and other markup stay.
            bean.wenti = TEST_QUESTION_NAME.replaceAll("<p>", "");
            // The user's wrong answer is kept as one unsplit string, while the correct answer is
            // split into daAns.
            bean.myDaAn = wrongAnswer;
            // Every bean from this method is marked isOver, which parserTiKuDaAn never sets.
            bean.isOver = true;
            arrayList.add(bean);
        }

        if (listener != null) {
            listener.onDatiParserSuccess(arrayList);
        }
    }

    // 查看题库答案
    public static void parserTiKuDaAn(String data, IDaTiParserListListener listener) {
        // Uses the same question mapping as parserCuoTi, but reads questionOrderList and sets
        // neither myDaAn nor isOver.
        ArrayList<DaTiBean> arrayList = new ArrayList<>();
        JSONObject jsonObject = JSONObject.parseObject(data);
        int code = jsonObject.getIntValue("code");

        if (code != 0) {//解析失败
            if (listener != null)
                listener.onDatiParserFailed();
            return;
        }

        JSONArray jsonArray = jsonObject.getJSONArray("questionOrderList");

        // An absent or empty questionOrderList is reported as failure, not as an empty success.
        if (jsonArray == null || jsonArray.size() == 0) {
            if (listener != null) {
                listener.onDatiParserFailed();
            }
            return;
        }

        for (int timuIndex = 0; timuIndex < jsonArray.size(); ++timuIndex) {
            DaTiBean bean = new DaTiBean();
            JSONObject jsonObjectTimu = jsonArray.getJSONObject(timuIndex);

            String TEST_OPTION_A = jsonObjectTimu.getString("TEST_OPTION_A");
            String TEST_OPTION_B = jsonObjectTimu.getString("TEST_OPTION_B");
            String TEST_OPTION_C = jsonObjectTimu.getString("TEST_OPTION_C");
            String TEST_OPTION_D = jsonObjectTimu.getString("TEST_OPTION_D");
            String TEST_OPTION_E = jsonObjectTimu.getString("TEST_OPTION_E");
            String TEST_QUESTION_DAAN = jsonObjectTimu.getString("TEST_QUESTION_DAAN");
            String TEST_QUESTION_NAME = jsonObjectTimu.getString("TEST_QUESTION_NAME");
            String TEST_QUESTION_REMARKS = jsonObjectTimu.getString("TEST_QUESTION_REMARKS");
            int TEST_QUESTION_TYPE = jsonObjectTimu.getInteger("TEST_QUESTION_TYPE");

            ArrayList<String> dAnList = new ArrayList<>();
            // Each raw answer string is logged under a separate tag from parserCuoTi's
            // full-response log.
            Log.e("zjy1",TEST_QUESTION_DAAN);
            // A single-choice answer "B" gives ["B"], and a multiple-choice "BE" gives ["B","E"].
            // Only type 3 is kept as one entry.
            if (TEST_QUESTION_TYPE == 3) {
                dAnList.add(TEST_QUESTION_DAAN);
            } else {
                for (int i = 0; i < TEST_QUESTION_DAAN.length(); i++) {
                    dAnList.add(String.valueOf(TEST_QUESTION_DAAN.charAt(i)));
                }
            }

            bean.daAns = dAnList;
            bean.daTiType = TEST_QUESTION_TYPE;

            if (TEST_QUESTION_TYPE == 1) {
                bean.datiTypeStr = "单选题";
            } else if (TEST_QUESTION_TYPE == 2) {
                bean.datiTypeStr = "多选题";
            } else if (TEST_QUESTION_TYPE == 3) {
                bean.datiTypeStr = "简答题";
            }
            bean.jiexi = TEST_QUESTION_REMARKS;
            bean.opA = TEST_OPTION_A;
            bean.opB = TEST_OPTION_B;
            bean.opC = TEST_OPTION_C;
            bean.opD = TEST_OPTION_D;
            bean.opE = TEST_OPTION_E;
            // As in parserCuoTi, only opening <p> tags are stripped.
            bean.wenti = TEST_QUESTION_NAME.replaceAll("<p>", "");
            arrayList.add(bean);
        }

        if (listener != null) {
            listener.onDatiParserSuccess(arrayList);
        }
    }



    // 交卷
    public static void parserTijiao(String data, ITiJiaoListener listener) {
        // Reads the graded submission result and passes errorcount and yescount on unchanged as
        // strings.
        JSONObject jsonObject = JSONObject.parseObject(data);
        int code = jsonObject.getIntValue("code");
        // Any non-zero code reports an error and passes no counts.
        if (code != 0) {
            if (listener != null)
                listener.onTijiaoError();
            return;
        }

        String errorCount = jsonObject.getString("errorcount");
        String yesCount = jsonObject.getString("yescount");
        if (listener != null)
            listener.onTijiaoSuccess(errorCount, yesCount);
    }

}
