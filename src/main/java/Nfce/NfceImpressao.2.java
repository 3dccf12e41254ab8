package Nfce;

import Impressora.ImpressoraLC;

import AlleRio.AlleRioDao;
import AlleRio.AlleRioPagamento;

import Recebimento.Recebimento_2;

import Util.Funcoes;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Prints the LC Pay Pix payment receipts for a sale, choosing the layout by tipo and the printer
 * commands by modelo.
 */
public class NfceImpressao {
    
    
    /**
     * "A4" or "BOBINA" are the only values acted on. It is read on every qualifying receipt, so it
     * must be set before imprimirAlleRio is called.
     */
    private String tipo;    
    /**
     * This is the printer's display name, compared against fixed names in imprimirAlleRio. The first
     * seven names ignore case and the rest must match exactly.
     */
    private String modelo;
    /**
     * This is handed unchanged to ImpressoraLC for every receipt printed.
     */
    private String porta;
    
    
    /**
     * Prints two Pix receipts, customer copy first and then establishment copy, for each receipt
     * whose PSP is "LC Pay" and which can be finalized through the integration. Receipts are
     * handled in list order. The result is true when nothing inside the try threw, which includes
     * an empty list, A4 output and an unmatched model. For example, three qualifying receipts on a
     * known bobina model print six copies.
     */
    public boolean imprimirAlleRio(ArrayList<Recebimento_2> listaPag){
        // This becomes false only in the catch and never returns to true, so a single failure is
        // enough.
        boolean val = true;
        for(Recebimento_2 rec : listaPag){
            // This check and the next run outside the try. A null PSP name or a null flag
            // therefore throws out of the method instead of turning the result false, and the
            // remaining receipts are not printed.
            if(!rec.getPagamento().getLcpix_psp().equals("LC Pay")) continue;
            // Only the exact value "S" qualifies. Any other value, lowercase "s" included, skips
            // the receipt silently and does not change the result.
            if(rec.getPagamento().getPode_finalizarviaintegracao().equals("S")){
                try {
                    // A4 output prints no Pix receipt here and still counts as success. A tipo
                    // other than "A4" or "BOBINA" also prints nothing. A null tipo throws
                    // NullPointerException inside the try and yields false.
                    if(tipo.equals("A4")){                        
                        continue;
                    }
                    else if(tipo.equals("BOBINA")){

                        // Every bobina branch builds the same two copies and differs only in the
                        // print and cut calls. The model is matched by its display name, so
                        // renaming a model in configuration moves it to another branch or to none.
                        if(modelo.equalsIgnoreCase("BEMA MP-2500 TH")){
                            // The payment is looked up by the receipt's NSU before the printer
                            // object is created, so a failed lookup ends this receipt before the
                            // port is used. A null result fails at the first getter with
                            // NullPointerException, which the catch below turns into false.
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            // A new ImpressoraLC is created for each qualifying receipt, always on
                            // the same porta.
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            // A null field is concatenated as the text "null" rather than failing,
                            // so an incomplete payment record still prints.
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            // The establishment copy repeats the customer copy field for field;
                            // only the header line differs. A field added to one copy has to be
                            // added to the other, in every branch.
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            // Each copy is cut separately so the customer copy can be handed over
                            // on its own. The cut call is specific to the model:
                            // acionaGuilhotinaBema2500 here.
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotinaBema2500();
                            // The second copy is sent only after the first cut returns. An
                            // exception in the cut skips the establishment copy and marks the call
                            // false.
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotinaBema2500();
                            
                        } else if(modelo.equalsIgnoreCase("BEMA MP-4200 TH")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            impressoraLC.imprimir(cupom);    
                            // The generic acionaGuilhotina serves most models. Only BEMA MP-2500
                            // TH, Daruma DR700L, Control iD and Elgin VOX use dedicated cut calls.
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                            
                        } else if(modelo.equalsIgnoreCase("Daruma DR700L")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            impressoraLC.imprimir(cupom);    
                            // The Daruma DR700L uses its own cut call, after each copy.
                            impressoraLC.acionaGuilhotinaDR700();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotinaDR700();
                        
                        }else if(modelo.equalsIgnoreCase("Epson TM-20")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                            
                        } else if(modelo.equalsIgnoreCase("Elgin 9")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        } else if(modelo.equalsIgnoreCase("Epson TM-T81")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        
                        } else if(modelo.equalsIgnoreCase("Elgin VOX")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            // Both copies are printed before a single cut, so on this model the
                            // customer and establishment copies stay on one strip. Every other
                            // model cuts after each copy.
                            impressoraLC.imprimir(cupom);
                            impressoraLC.imprimir(cupom2);
                            impressoraLC.acionaGuilhotinaElginVox();                            
                        
                        } else if(modelo.equals("Sweda SI-300S")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            // This model prints through imprimirSweda instead of imprimir. The cut
                            // after each copy is the same generic call most other models use.
                            impressoraLC.imprimirSweda(cupom);
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimirSweda(cupom2);
                            impressoraLC.acionaGuilhotina();      
                    
                        } else if(modelo.equals("Control iD")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);
                            // Control iD uses its own cut call, after each copy.
                            impressoraLC.acionaGuilhotinaControlID();
                            impressoraLC.imprimir(cupom2);
                            impressoraLC.acionaGuilhotinaControlID();
                            
                        } else if(modelo.equals("58mm Grafica")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            // On this model the header takes two lines, "Comprovante Pix" and then
                            // the copy name. This keeps each line shorter than the combined header
                            // used elsewhere. The data lines are unchanged.
                            cupom += "Comprovante Pix\n";
                            cupom += "Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix\n";
                            cupom2 += "Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();                            
                        } else if(modelo.equals("80mm Grafica")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();                            
                        } else if(modelo.equals("Tectoy Q4")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        } else if(modelo.equals("Tanca Tp-650")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        }
                    }
                }catch (Exception ex) {
                    // One failing receipt makes the whole call return false, but the loop goes on,
                    // so the other receipts still print. Copies already sent are not undone. If
                    // the failure comes between the two copies, only the customer copy has been
                    // printed.
                    val = false;
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                }           
            }

        }
        // False means at least one qualifying receipt failed inside the try. It does not say which
        // one or how many, since failures are only logged.
        return val;
    }    

}
